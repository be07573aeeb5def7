/*
 * Loads the picture at imageUri into a Bitmap on the IO dispatcher, and lets three slider values
 * shape a ColorMatrix that is rebuilt on every recomposition and previewed through
 * ScreenContentLambda2. Save launches SaveLambda on the screen's coroutine scope, with the matrix
 * from that composition, the bitmap holder and the visible flag.
 */
package app.studentdetail

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.camera.ProjectActionsCoroutine
import app.project.ui.ComposableLambda2
import app.schema.ui.IconButtonContent
import app.ui.compose.ScreenContentLambda2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Composable pieces of the image editor that take no arguments. */
object ImageEditorLambdas {
    // "Edit Photo" title
    @JvmField
    val lambdaA: @Composable () -> Unit = { ComposableLambda2(20)() }

    // Back arrow of the top bar
    @JvmField
    val lambdaB: @Composable () -> Unit = { ComposableLambda2(21)() }
}

/**
 * Brightness, contrast and saturation over the image at imageUri; saving writes the filtered
 * picture back over that image as a PNG, then calls onSaved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageEditorScreen(imageUri: String, onBack: () -> Unit, onSaved: () -> Unit) {
    val context = LocalContext.current
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val visible = remember { mutableStateOf(true) }
    val brightness = remember { mutableFloatStateOf(0f) }
    // The defaults give the identity: brightness 0, contrast 1 and saturation 1 produce an offset
    // of 0 and leave every colour unchanged.
    val contrast = remember { mutableFloatStateOf(1f) }
    val saturation = remember { mutableFloatStateOf(1f) }
    val scope = rememberCoroutineScope()
    // Keyed on imageUri; until the load sets bitmap it stays null, which keeps Save disabled.
    LaunchedEffect(imageUri) {
        withContext(Dispatchers.IO) { ProjectActionsCoroutine(3, context, imageUri, bitmap).execute() }
    }
    val matrix = adjustmentMatrix(brightness.floatValue, contrast.floatValue, saturation.floatValue)
    // visible is handed to SaveLambda; once it becomes false, the screen draws nothing.
    if (!visible.value) return
    Scaffold(
        topBar = {
            TopAppBar(
                title = ImageEditorLambdas.lambdaA,
                navigationIcon = remember(onBack) { IconButtonContent(2, onBack) } as @Composable () -> Unit,
                actions = {
                    IconButton(
                        onClick = { scope.launch { SaveLambda(context, matrix, imageUri, onSaved, bitmap, visible)() } },
                        enabled = bitmap.value != null
                    ) {
                        Icon(Icons.Filled.Check, contentDescription = "Save")
                    }
                }
            )
        }
    ) { padding ->
        ScreenContentLambda2(matrix, bitmap, brightness, contrast, saturation)(padding)
    }
}

/**
 * Saturation first, then contrast (scaled around the middle grey) and brightness (added to each
 * colour channel, -100 to 100).
 */
private fun adjustmentMatrix(brightness: Float, contrast: Float, saturation: Float): ColorMatrix {
    // The offset keeps middle grey fixed: contrast 1.2 with brightness 0 gives (1 - 1.2) * 127.5 =
    // -25.5, and 127.5 * 1.2 - 25.5 = 127.5; a brightness of 10 would add 10 to that offset.
    val offset = (1f - contrast) * 127.5f + brightness
    return ColorMatrix().apply {
        // setSaturation replaces the matrix contents; a value of 0 turns the picture grey, and 1
        // leaves it as it is.
        setSaturation(saturation)
        // postConcat applies the contrast and brightness matrix after the saturation matrix, and
        // its last row passes alpha through unchanged.
        postConcat(
            ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, offset,
                    0f, contrast, 0f, 0f, offset,
                    0f, 0f, contrast, 0f, offset,
                    0f, 0f, 0f, 1f, 0f,
                )
            )
        )
    }
}
