/*
 * Turns pinch and drag gestures into zoom and pan state for the camera preview; rotation and
 * centroid are ignored.
 */
package app.camera

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TransformGestureHandler(
private val zoomState: MutableState<Float>,
private val panState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { _, pan, zoom, _ ->
            zoomState.value = (zoomState.value * zoom).coerceIn(1f, 5f)
            // At 1x the pan is reset to zero, so dragging moves the view only while zoomed.
            panState.value = if (zoomState.value > 1f) panState.value + pan else Offset.Zero
        }
    }
}
