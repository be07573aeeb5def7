// Stand-in for CameraX core (androidx.camera:camera-core), which the registry does not serve. The
// camera is a device: these classes only let the app's camera code run. Binding yields a camera
// whose controls do nothing, and takePicture writes a small generated bitmap as the picture.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

object AspectRatio {
    const val RATIO_4_3 = 0
}

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

open class UseCase

class MeteringPoint(val x: Float, val y: Float)

open class MeteringPointFactory(private val width: Float, private val height: Float) {
    /** Maps a point of the view to the 0..1 range of the stand-in sensor. */
    fun createPoint(x: Float, y: Float): MeteringPoint =
        MeteringPoint(if (width > 0f) x / width else 0f, if (height > 0f) y / height else 0f)
}

class FocusMeteringAction private constructor(val point: MeteringPoint) {
    class Builder(private val point: MeteringPoint) {
        fun build() = FocusMeteringAction(point)
    }
}

interface CameraControl {
    fun startFocusAndMetering(action: FocusMeteringAction)
}

interface CameraInfo

interface Camera {
    val cameraControl: CameraControl
    val cameraInfo: CameraInfo
}

class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    /**
     * Does nothing here; CameraX starts sending preview frames to the provider.
     */
    fun setSurfaceProvider(provider: SurfaceProvider?) {}

    class Builder {
        /**
         * The ratio is ignored here; CameraX picks an output size matching it.
         */
        fun setTargetAspectRatio(aspectRatio: Int) = this
        fun build() = Preview()
    }
}

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)

class ImageCapture private constructor() : UseCase() {
    class Builder {
        fun build() = ImageCapture()
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /** Writes a generated 4:3 bitmap as a JPEG to the output file and reports it on the executor. */
    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val result = runCatching {
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(Color.rgb(70, 130, 180))
            FileOutputStream(options.file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        executor.execute {
            result.fold(
                { callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file))) },
                { callback.onError(ImageCaptureException("Photo capture failed", it)) },
            )
        }
    }
}
