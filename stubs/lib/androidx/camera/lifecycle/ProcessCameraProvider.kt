// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which the
// registry does not serve. The camera is a device: binding hands back a camera whose controls do
// nothing, so the app's camera screen can run without one.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun unbindAll() {
        bound.clear()
    }

    /**
     * Ignores owner and selector; CameraX unbinds these use cases when the owner is destroyed.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        bound += useCases
        return object : Camera {
            override val cameraControl = object : CameraControl {
                override fun startFocusAndMetering(action: FocusMeteringAction) {}
            }
            override val cameraInfo = object : CameraInfo {}
        }
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            CallbackToFutureAdapter.getFuture { it.set(instance) }
    }
}
