/*
 * Renders one of two Compose bodies from a single holder whose untyped fields are filled by one of
 * two constructors. One body is an image editor that draws a bitmap through a colour matrix above
 * a card of adjustment content. The other is a read-only dropdown text field for a teacher field.
 * The constructor fixes kind and what each field holds, and invoke casts the fields back to those
 * types, so the two must stay in step. Both bodies read shared MutableState objects, so Compose
 * redraws them when the bitmap arrives or the expanded flag changes.
 */
package app.ui.compose

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix as ComposeColorMatrix
import app.schema.ui.UtilityFunction
import teacherdetail.TeacherFieldLabel
import app.ui.menu.MenuStateAction
import androidx.compose.material3.carousel.a_2
import androidx.compose.foundation.lazy.layout.i_2

// ScreenContentLambda2's image-editor body (kind 2) and teacher dropdown field (kind 3), the kinds the
// built screens construct, in source form; ScreenContentLambda2.kt stays out of the build.
class ScreenContentLambda2 {
    // Selects which screen's content this instance renders.
    val kind: Int
    /**
     * Holds the colour matrix for kind 2 and the field's shown text for kind 3. What every field
     * besides kind holds depends on which constructor ran.
     */
    val target: Any?
    val state: MutableState<*>
    val function: Any?
    val label: Any?
    val state2: Any?

    constructor(fieldValue: String, field: TeacherField, expanded: MutableState<*>, vm: TeacherDetailViewModel, currentValue: String) {
        // Kind 3 keeps the shown text, the field, the expanded flag, the view model and the
        // current value. The expanded flag is shared by the trailing arrow and the menu.
        kind = 3
        target = fieldValue
        function = field
        state = expanded
        label = vm
        state2 = currentValue
    }

    /**
     * Kind 2 keeps the colour matrix, the image state (null until a bitmap is ready) and the
     * brightness, contrast and saturation states.
     */
    constructor(matrix: ColorMatrix, imageState: MutableState<*>, brightness: MutableFloatState, contrast: MutableFloatState, saturation: MutableFloatState) {
        kind = 2
        target = matrix
        state = imageState
        function = brightness
        label = contrast
        state2 = saturation
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: Any?) {
        // Any kind other than 2 falls through to the teacher-field dropdown branch, so the kind
        // value and the field layout chosen by the constructor must always match.
        when (kind) {
            2 -> {
                // These casts hold because only this kind's constructor sets kind to 2. scope must
                // be the PaddingValues the caller passes for this body.
                val matrix = target as ColorMatrix
                val brightness = function as MutableFloatState
                val contrast = label as MutableFloatState
                val saturation = state2 as MutableFloatState
                val padding = scope as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).background(Color.Black),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives the image box all the height the card below leaves over, so
                    // the card keeps its own height at the bottom.
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null bitmap means the image is not ready yet. In that case a white
                        // spinner shows on the black background instead.
                        if ((state.value as Bitmap?) != null) {
                            // The Android ColorMatrix's 4x5 array becomes a Compose ColorMatrix
                            // filter. This tints the bitmap as drawn without changing its pixels.
                            Image(
                                bitmap = (state.value as Bitmap?)!!.asImageBitmap(),
                                contentDescription = "Editing Image",
                                modifier = Modifier.fillMaxSize(),
                                colorFilter = ColorFilter.colorMatrix(ComposeColorMatrix(matrix.array))
                            )
                        } else {
                            CircularProgressIndicator(color = Color.White)
                        }
                    }
                    // The card's content comes from a_2, given the three slider states. It is run
                    // as ColumnScope content inside the card's column.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                    ) {
                        (a_2(brightness, contrast, saturation, 6) as @Composable ColumnScope.() -> Unit)(this)
                    }
                }
            }
            else -> {
                // These casts match the kind-3 constructor. scope must be an
                // ExposedDropdownMenuBoxScope so that menuAnchor and ExposedDropdownMenu can be
                // used.
                val fieldValue = target as String
                val field = function as TeacherField
                val vm = label as TeacherDetailViewModel
                val currentValue = state2 as String
                with(scope as ExposedDropdownMenuBoxScope) {
                    // The field is read-only, so its text changes only through the menu. The
                    // onValueChange object is remembered, so the same instance is passed on each
                    // recomposition. menuAnchor ties the menu's position to this field.
                    OutlinedTextField(
                        value = fieldValue,
                        onValueChange = remember { UtilityFunction(2) } as (String) -> Unit,
                        modifier = Modifier.menuAnchor().fillMaxWidth(),
                        readOnly = true,
                        label = { TeacherFieldLabel(field, 1)() },
                        trailingIcon = { ExpandedStateContent(state, 27)() }
                    )
                    // expanded is the same state the trailing arrow reads, so opening or
                    // dismissing the menu updates both. On dismiss, MenuStateAction sets the flag
                    // to false.
                    ExposedDropdownMenu(
                        expanded = state.value as Boolean,
                        onDismissRequest = remember { MenuStateAction(state, 19) }
                    ) {
                        // The menu's items come from i_2, given the field, view model, current
                        // value and expanded flag. They are run on the menu's column scope.
                        i_2(field, vm, currentValue, state, 5)(this)
                    }
                }
            }
        }
    }
}
