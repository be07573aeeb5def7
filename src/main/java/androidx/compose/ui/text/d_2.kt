package androidx.compose.ui.text

import androidx.compose.runtime.Composable
import app.camera.CloseCameraIcon
import app.camera.TakePhotoIcon

/**
 * Source form of the camera screen's icon contents of d_2.java (which stays out of the build: a
 * compiled Compose body beside the library's saver lambdas). Kind 19: the close icon; kind 20: the
 * take-photo icon.
 */
public class d_2(private val c: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (c) {
            19 -> CloseCameraIcon()
            20 -> TakePhotoIcon()
        }
    }
}
