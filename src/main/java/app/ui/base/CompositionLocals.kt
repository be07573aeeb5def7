/*
 * Holds an untyped composition local that is null wherever nothing provides it.
 */
package app.ui.base

import androidx.compose.runtime.compositionLocalOf

object CompositionLocals {
    val localCameraGraphicsContext = compositionLocalOf<Any?> { null }
}
