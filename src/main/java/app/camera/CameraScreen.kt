/*
 * Shows a full-screen camera preview with a close button and a shutter. The permission flag starts
 * false and is set from the launcher's result; until it is true only the close button is drawn.
 * Once granted, the remembered preview view and capture use case are bound through CameraBinder,
 * which also receives the holders for camera control and info that the tap handler is given. Pinch
 * and drag feed zoom and pan states that this file uses only to scale and move the drawn preview,
 * and the shutter saves a JPEG into the cache directory.
 */
package app.camera

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.e_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.d_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File

/**
 * Full-screen camera: asks for the camera permission, binds the preview and capture to this
 * screen's lifecycle, and hands the saved picture's Uri to onPhotoCaptured. The picture is a cache
 * file, which the photo update deletes once it has been copied into the project.
 */
@Composable
fun CameraScreen(onClose: () -> Unit, onPhotoCaptured: (Uri) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val hasPermission = remember { mutableStateOf(false) }
    // The callback writes the result either way, so a denial hides the preview and shutter again.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> hasPermission.value = granted }
    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        ProjectActionsCoroutine(0, context, permissionLauncher, hasPermission).execute()
    }

    // Remembered so the binding, the view and the shutter keep using the same preview and capture
    // objects across recompositions.
    val previewView = remember { PreviewView(context) }
    val imageCapture = remember { ImageCapture.Builder().build() }
    val cameraControl = remember { mutableStateOf<CameraControl?>(null) }
    val cameraInfo = remember { mutableStateOf<CameraInfo?>(null) }
    val zoom = remember { mutableStateOf(1f) }
    val pan = remember { mutableStateOf(Offset.Zero) }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (hasPermission.value) {
            // Keyed on the remembered view, so binding runs once each time the permitted branch
            // enters composition.
            LaunchedEffect(previewView) {
                CameraBinder(context, previewView, lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, imageCapture, cameraControl, cameraInfo).bind()
            }
            AndroidView(
                factory = remember(previewView) { e_2(previewView, 11) } as (Context) -> PreviewView,
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(previewView, TapGestureHandler(previewView, cameraControl))
                    .pointerInput(Unit, TransformGestureHandler(zoom, pan))
                    .graphicsLayer {
                        // The state is read inside the layer block, so a zoom or pan change
                        // redraws the layer without recomposing the view; at zoom 2 the preview is
                        // drawn at twice its size.
                        scaleX = zoom.value
                        scaleY = zoom.value
                        translationX = pan.value.x
                        translationY = pan.value.y
                    }
            )
        }
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
            content = d_2(19) as @Composable () -> Unit
        )
        if (hasPermission.value) {
            // The shutter exists only with permission; each tap names its file from the current
            // millisecond, so two taps in the same millisecond get the same name.
            FilledIconButton(
                onClick = {
                    val photoFile = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                    imageCapture.takePicture(
                        ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                        ContextCompat.getMainExecutor(context),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                // Runs on the main executor passed above; when no saved Uri is
                                // reported, the Uri of the target file is used instead.
                                onPhotoCaptured(outputFileResults.savedUri ?: Uri.fromFile(photoFile))
                            }

                            override fun onError(exception: ImageCaptureException) {
                                // A failed capture is only logged: onPhotoCaptured is not called
                                // and the screen stays as it was.
                                Log.e("CameraScreen", "Photo capture failed", exception)
                            }
                        }
                    )
                },
                modifier = Modifier.align(Alignment.BottomCenter).padding(32.dp).size(72.dp),
                content = d_2(20) as @Composable () -> Unit
            )
        }
    }
}

// The icons of the close and shutter buttons (the composable singletons in
// androidx.compose.ui.text.d_2 draw them through these).
@Composable
fun CloseCameraIcon() {
    // The white tint keeps the close icon visible on the black background.
    Icon(Icons.Filled.Close, contentDescription = "Close Camera", tint = Color.White)
}

@Composable
fun TakePhotoIcon() {
    // No tint is given, so the icon takes the content colour of the button around it.
    Icon(Icons.Filled.PhotoCamera, contentDescription = "Take Photo")
}
