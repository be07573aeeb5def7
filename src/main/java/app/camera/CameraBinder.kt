/*
 * Binds a CameraX preview and an image-capture use case to a lifecycle owner, then publishes the
 * bound camera's control and info into Compose state. bind() suspends until the process camera
 * provider is ready, clears earlier bindings, builds a 4:3 preview drawn into the PreviewView, and
 * binds both use cases with the given selector. Readers of cameraControlState and cameraInfoState
 * see new values only after a successful bind.
 */
package app.camera

import android.content.Context
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CameraBinder(
private val context: Context,
private val previewView: PreviewView,
private val lifecycleOwner: LifecycleOwner,
private val cameraSelector: CameraSelector,
private val imageCapture: ImageCapture,
private val cameraControlState: MutableState<CameraControl?>,
private val cameraInfoState: MutableState<CameraInfo?>
) {
    /**
     * Must be called from a coroutine; it resumes once the provider future completes, and all
     * binding work then runs with the provider as receiver.
     */
    suspend fun bind() {
        suspendCoroutine<ProcessCameraProvider> { continuation ->
            val future = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor, and get() does not block because the
            // future is already complete by then.
            future.addListener({ continuation.resume(future.get()) }, ContextCompat.getMainExecutor(context))
        }.run {
            // Removes every use case bound earlier on the process-wide provider, so calling bind()
            // again replaces the old set instead of adding to it.
            unbindAll()

            val preview = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build()
                .also { it.setSurfaceProvider(previewView.surfaceProvider) }

            try {
                val camera = bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture,
                )
                cameraControlState.value = camera.cameraControl
                cameraInfoState.value = camera.cameraInfo
            } catch (e: Exception) {
                Log.e("CameraScreen", "Use case binding failed", e)
            }
        }
    }
}
