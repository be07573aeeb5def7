// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which the registry does not
// serve. The camera is a device: this view shows no frames; it hands out a surface provider and
// maps taps to metering points over its own size.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}

    /**
     * Unlike CameraX, ignores crop and rotation.
     */
    val meteringPointFactory: MeteringPointFactory
        get() = MeteringPointFactory(width.toFloat(), height.toFloat())
}
