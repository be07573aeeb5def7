/*
 * Turns each tap on the camera preview into a focus and metering request. The tap offset goes
 * through the PreviewView's metering point factory to become a camera point, and an action built
 * from it is sent to the current CameraControl. Taps are ignored while the control state is null.
 */
package app.camera

import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
private val previewView: PreviewView,
private val cameraState: MutableState<CameraControl?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { offset ->
            cameraState.value?.let { control ->
                val factory = previewView.meteringPointFactory
                val certainFocusPoint = factory.createPoint(offset.x, offset.y)
                // The builder's default modes apply, so autofocus, auto exposure and auto white
                // balance all meter on this point.
                val meteringAction = FocusMeteringAction.Builder(certainFocusPoint).build()
                control.startFocusAndMetering(meteringAction)
            }
        }
    }
}
