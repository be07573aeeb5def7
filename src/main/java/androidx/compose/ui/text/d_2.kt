package androidx.compose.ui.text

import androidx.compose.runtime.Composable
import app.camera.CloseCameraIcon
import app.camera.TakePhotoIcon

/**
 * Source form of the camera screen's icon contents of d_2.java (which stays out of the build: a
 * compiled Compose body beside the library's saver lambdas). d_2(19): the close icon; d_2(20): the
 * take-photo icon. A function that hands out composable lambdas, not a class: a class implementing
 * a composable function type gets no Function2.invoke(Object, Object) bridge from the Compose
 * compiler, so IconButton calling it as content would throw AbstractMethodError.
 */
public fun d_2(c: Int): @Composable () -> Unit = if (c == 19) closeCameraContent else takePhotoContent

/**
 * Both lambdas are held at file level, so each call returns the same instance. Any c other than 19
 * gets the take-photo icon.
 */
private val closeCameraContent: @Composable () -> Unit = { CloseCameraIcon() }

private val takePhotoContent: @Composable () -> Unit = { TakePhotoIcon() }
