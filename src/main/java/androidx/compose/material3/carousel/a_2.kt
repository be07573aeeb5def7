/*
 * Renders several unrelated composable bodies through one three-argument lambda class: a_2 holds
 * three captured values and a case index, and invoke picks the body by that index. Each branch
 * casts the captures to the types its body needs and casts the first argument to the receiver that
 * body expects: ColumnScope, LazyItemScope or AnimatedVisibilityScope. It then passes that scope,
 * the Composer and the change flags to runContent, which calls one of the private composables.
 * These draw a student grid card, dropdown menu items, a floating action button column, appearance
 * settings, image adjustment sliders, a name field or a user info card. Nothing is kept between
 * calls except the captures, which are fixed at construction, while click and keyboard handlers
 * are built inside the bodies and held with remember.
 */
package androidx.compose.material3.carousel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.g_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel
import com.braribex.idstudio.ui.settings.SettingsViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

import fields.getDynamicValueForForm
import home.ClearFieldHandler
import app.ui.screens2.ComposableLambdas
import app.ui.screens2.ProjectSortOrder
import app.project.ui.ComposeSingletons
import app.project.ui.ProjectDialogAction
import project.ProjectFabAction
import app.ui.compose.ExpandToggleAction
import app.ui.compose.ScreenContentLambda
import app.settings.SettingsScreenLambda
import app.settings.SettingsSectionTitle
import studentdetail.AdjustmentSlider
import app.studentdetail.FieldLambdas
import studentdetail.SliderValueSetter
import studentdetail.StudentNameChange
import teacherdetail.TeacherDetailLambdas
import teacherdetail.TeacherDetailUiState
import teacherdetail.TeacherNameChange
import teacherdetail.TeacherNameImeAction

import java.io.File

/**
 * Keeps the captures as plain Any? so one class can serve every case. If a capture or argument has
 * the wrong type for the chosen case, the cast in invoke throws ClassCastException before anything
 * is drawn.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every case returns Unit after rendering.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // caseIndex never changes after construction, so a given instance always renders the same
        // body. The else branch takes every index not matched by 1 to 8.
        when (caseIndex) {
            // Case 0 (the carousel item's mask path, CarouselItemScopeImpl.a) is material3's own
            // lambda over a class internal to the library, which no public member exposes: left out.
            // For this case p1 is the ColumnScope, p2 the Composer and p3 the change flags; the
            // three captures are the student, the column list and an optional photo directory.
            1 -> {
                val student = captured0 as Student
                val columns = captured1 as List<*>
                // A null directory is allowed here and leads the card to show the placeholder icon
                // instead of a photo.
                val photoDir = captured2 as String?
                runContent(p1 as ColumnScope, p2 as Composer, p3 as Int) {
                    StudentGridCardContent(student, columns, photoDir)
                }
            }
            2 -> {
                val viewModel = captured0 as HomeViewModel
                val menuState = captured1 as MutableState<*>
                val uiState = captured2 as State<*>
                runContent(p1 as ColumnScope, p2 as Composer, p3 as Int) {
                    HomeMenuItems(viewModel, menuState, uiState)
                }
            }
            // This is the only case whose receiver is an AnimatedVisibilityScope. Of its two
            // mutable states, the first goes to both buttons' handlers and the second only to the
            // second button's toggle.
            3 -> {
                val onAction = captured0 as Function1<*, *>
                val firstState = captured1 as MutableState<*>
                val secondState = captured2 as MutableState<*>
                runContent(p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int) {
                    ProjectFabColumn(onAction, firstState, secondState)
                }
            }
            4 -> {
                val viewModel = captured0 as ProjectViewModel
                val menuState = captured1 as MutableState<*>
                val uiState = captured2 as State<*>
                runContent(p1 as ColumnScope, p2 as Composer, p3 as Int) {
                    ProjectMenuItems(viewModel, menuState, uiState)
                }
            }
            // Cases 5, 7 and 8 cast p1 to LazyItemScope, so each of their bodies is composed as
            // one item of a lazy list.
            5 -> {
                val colorsState = captured0 as State<*>
                val viewModel = captured1 as SettingsViewModel
                val uiState = captured2 as State<*>
                runContent(p1 as LazyItemScope, p2 as Composer, p3 as Int) {
                    AppearanceSettings(colorsState, viewModel, uiState)
                }
            }
            // The states are passed as objects rather than values, so each slider can read the
            // current floatValue and hand the same object to its own setter.
            6 -> {
                val brightness = captured0 as MutableFloatState
                val contrast = captured1 as MutableFloatState
                val saturation = captured2 as MutableFloatState
                runContent(p1 as ColumnScope, p2 as Composer, p3 as Int) {
                    ImageAdjustments(brightness, contrast, saturation)
                }
            }
            7 -> {
                val student = captured0 as Student
                val fieldsState = captured1 as State<*>
                val viewModel = captured2 as StudentDetailViewModel
                runContent(p1 as LazyItemScope, p2 as Composer, p3 as Int) {
                    StudentNameField(student, fieldsState, viewModel)
                }
            }
            8 -> {
                val student = captured0 as Student
                val uiState = captured1 as State<*>
                val viewModel = captured2 as TeacherDetailViewModel
                runContent(p1 as LazyItemScope, p2 as Composer, p3 as Int) {
                    TeacherNameField(student, uiState, viewModel)
                }
            }
            else -> {
                // photoUrl may be null, but title and subtitle are cast to non-null String, so a
                // null in either capture fails the cast.
                val photoUrl = captured0 as String?
                val title = captured1 as String
                val subtitle = captured2 as String
                runContent(p1 as ColumnScope, p2 as Composer, p3 as Int) {
                    UserInfoCardContent(photoUrl, title, subtitle)
                }
            }
        }
        return Unit
    }

    // Invokes a composable body with the composer and change flags passed to this lambda (the
    // compiler hands the body over as a ComposableLambda).
    private fun <S> runContent(scope: S, composer: Composer, changed: Int, content: @Composable S.() -> Unit) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * The photo area takes weight(1f), so it gets all the height left over after the name line and
     * the optional extra line.
     */
    @Composable
    private fun StudentGridCardContent(student: Student, columns: List<*>, photoDir: String?) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth().background(Color.Black.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                val photoFileName = student.photoFileName
                // A file is built only when the student has a non-blank photo file name and a
                // photo directory was captured. For example, a name with a null directory gives no
                // file, and so does a blank name with a directory.
                val photoFile: File? = if (photoFileName != null && !photoFileName.isBlank() && photoDir != null) {
                    File(photoDir, student.photoFileName)
                } else {
                    null
                }

                // exists() is checked each time this runs, so a file removed from disk falls back
                // to the icon instead of reaching AsyncImage.
                if (photoFile != null && photoFile.exists()) {
                    AsyncImage(
                        model = photoFile,
                        contentDescription = "Photo",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The 32 dp icon is tinted onSurfaceVariant at half opacity and sits over the
                    // box's 10% black background.
                    Icon(
                        Icons.Filled.Person,
                        "No Photo",
                        Modifier.size(32.dp),
                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                    )
                }
            }
            // One line with an ellipsis keeps the text height fixed, so a long name cannot shrink
            // the weighted photo area.
            Text(
                text = student.studentName,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The extra line is built from the captured column list and the student's raw row map.
            // A blank result, including whitespace only, skips this Text, and the name then has no
            // bottom padding beneath it.
            val extraInfo = getDynamicValueForForm(columns, student.rawRowMap)
            if (!extraInfo.isBlank()) {
                Text(
                    text = extraInfo,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    /**
     * Emits four menu items in a fixed order. Their click handlers share the same view model and
     * menu state and differ only by action number: 1, 4, 2 and 3 in display order.
     */
    @Composable
    private fun HomeMenuItems(viewModel: HomeViewModel, menuState: MutableState<*>, uiState: State<*>) {
        // remember is keyed on viewModel alone, so a new handler is built only when the view model
        // instance changes. A different menuState object arriving with the same view model keeps
        // the earlier handler.
        DropdownMenuItem(
            text = ComposableLambdas.lambda07,
            onClick = remember(viewModel) { ClearFieldHandler(viewModel, menuState, 1) } as () -> Unit,
            trailingIcon = { ScreenContentLambda(uiState, 7)() }
        )
        // SortMenuAction's action 4, the date order the view model reverses.
        DropdownMenuItem(
            text = ComposableLambdas.oldestFirst,
            onClick = remember(viewModel) { ClearFieldHandler(viewModel, menuState, 4) } as () -> Unit,
            trailingIcon = { if (uiState.value == ProjectSortOrder.DATE_ASC) Icon(Icons.Filled.Check, contentDescription = null) }
        )
        // Apart from the date-order item, each trailing icon is a ScreenContentLambda built from
        // the UI state and an index, and it is invoked at once inside the icon slot.
        DropdownMenuItem(
            text = ComposableLambdas.lambda08,
            onClick = remember(viewModel) { ClearFieldHandler(viewModel, menuState, 2) } as () -> Unit,
            trailingIcon = { ScreenContentLambda(uiState, 8)() }
        )
        DropdownMenuItem(
            text = ComposableLambdas.lambda09,
            onClick = remember(viewModel) { ClearFieldHandler(viewModel, menuState, 3) } as () -> Unit,
            trailingIcon = { ScreenContentLambda(uiState, 9)() }
        )
    }

    /**
     * Right-aligns two rows, each a label surface followed by a small button. There is 16 dp
     * between the rows and another 16 dp after the last, so the column ends with space beneath it.
     */
    @Composable
    private fun ProjectFabColumn(onAction: Function1<*, *>, firstState: MutableState<*>, secondState: MutableState<*>) {
        Column(horizontalAlignment = Alignment.End) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(
                    modifier = Modifier.padding(end = 8.dp),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    content = ComposeSingletons.fabLabel1
                )
                // The handler gets index 0, firstState and onAction, and is rebuilt only when
                // onAction changes. This button alone sets the secondaryContainer color.
                SmallFloatingActionButton(
                    onClick = remember(onAction) { ProjectFabAction(0, firstState, onAction) } as () -> Unit,
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    content = ComposeSingletons.fabIcon1
                )
            }
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(
                    modifier = Modifier.padding(end = 8.dp),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    content = ComposeSingletons.fabLabel2
                )
                // With no remember keys, this toggle over both states is created once and kept for
                // as long as this call site stays in composition.
                SmallFloatingActionButton(
                    onClick = remember { ExpandToggleAction(firstState, secondState, 2) } as () -> Unit,
                    content = ComposeSingletons.fabIcon2
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Two items follow the same pattern as the home menu. Each click handler pairs the project
     * view model and menu state with action number 1 or 2.
     */
    @Composable
    private fun ProjectMenuItems(viewModel: ProjectViewModel, menuState: MutableState<*>, uiState: State<*>) {
        DropdownMenuItem(
            text = ComposeSingletons.menuItemText1,
            onClick = remember(viewModel) { ProjectDialogAction(viewModel, menuState, 1) } as () -> Unit,
            trailingIcon = { ScreenContentLambda(uiState, 13)() }
        )
        DropdownMenuItem(
            text = ComposeSingletons.menuItemText2,
            onClick = remember(viewModel) { ProjectDialogAction(viewModel, menuState, 2) } as () -> Unit,
            trailingIcon = { ScreenContentLambda(uiState, 14)() }
        )
    }

    /**
     * Lays out the section top to bottom: title, theme mode label, segmented buttons, a 16 dp gap,
     * theme color label, then a horizontally scrolling row of colors.
     */
    @Composable
    private fun AppearanceSettings(colorsState: State<*>, viewModel: SettingsViewModel, uiState: State<*>) {
        SettingsSectionTitle("Appearance")
        Text(
            text = "Theme Mode",
            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // The segmented buttons come from a SettingsScreenLambda over the view model and UI state.
        // rememberComposableLambda keeps that block under the given integer key across
        // recompositions.
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            content = app.settings.composableContent<@Composable SingleChoiceSegmentedButtonRowScope.() -> Unit>(
                rememberComposableLambda(586586905, true, SettingsScreenLambda(viewModel, uiState, 1)))
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "Theme Color",
            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // The row content is remembered against both colorsState and viewModel, so it is rebuilt
        // only when either object is replaced. Items are spaced 8 dp apart inside 16 dp side
        // padding.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(colorsState, viewModel) { g_2(27, viewModel, colorsState) } as LazyListScope.() -> Unit
        )
    }

    /**
     * Each slider reads its state's floatValue during composition, so a change to any of the three
     * states recomposes this column with the new positions.
     */
    @Composable
    private fun ImageAdjustments(brightness: MutableFloatState, contrast: MutableFloatState, saturation: MutableFloatState) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The ranges are brightness -100 to 100, contrast 0.5 to 1.5 and saturation 0 to 2,
            // which gives midpoints of 0, 1 and 1.
            AdjustmentSlider(
                "Brightness",
                brightness.floatValue,
                -100f..100f,
                remember { SliderValueSetter(brightness, 0) } as (Float) -> Unit
            )
            AdjustmentSlider(
                "Contrast",
                contrast.floatValue,
                0.5f..1.5f,
                remember { SliderValueSetter(contrast, 1) } as (Float) -> Unit
            )
            AdjustmentSlider(
                "Saturation",
                saturation.floatValue,
                0f..2f,
                remember { SliderValueSetter(saturation, 2) } as (Float) -> Unit
            )
        }
    }

    @Composable
    private fun StudentNameField(student: Student, fieldsState: State<*>, viewModel: StudentDetailViewModel) {
        // An empty field list gives Done and any other list gives Next. For example, zero fields
        // shows Done and three fields show Next. fieldsState.value must be a List, or the cast
        // throws.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = if ((fieldsState.value as List<*>).isEmpty()) ImeAction.Done else ImeAction.Next
        )
        // Remembered against fieldsState and viewModel, this handler is bound below to onDone
        // only, and every other keyboard action slot is left unset.
        val onDone = remember(fieldsState, viewModel) { g_2(28, viewModel, fieldsState) } as KeyboardActionScope.() -> Unit
        // The text comes from the captured Student, and edits go to the remembered
        // StudentNameChange handler. The shown name changes only when a body with a new Student is
        // composed.
        OutlinedTextField(
            value = student.studentName,
            onValueChange = remember(viewModel) { StudentNameChange(viewModel, 0) } as (String) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            label = FieldLambdas.studentNameLabel,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = onDone),
            singleLine = true
        )
    }

    /**
     * Follows the same steps as StudentNameField, but the Done or Next choice comes from
     * teacherSchema in the UI state, and the name still comes from the captured Student record.
     */
    @Composable
    private fun TeacherNameField(student: Student, uiState: State<*>, viewModel: TeacherDetailViewModel) {
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = if ((uiState.value as TeacherDetailUiState).teacherSchema.isEmpty()) ImeAction.Done else ImeAction.Next
        )
        // Remembered against uiState and viewModel, TeacherNameImeAction is wired only to the Done
        // key.
        val onDone = remember(uiState, viewModel) { TeacherNameImeAction(1, viewModel, uiState) } as KeyboardActionScope.() -> Unit
        OutlinedTextField(
            value = student.studentName,
            onValueChange = remember(viewModel) { TeacherNameChange(viewModel, 0) } as (String) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            label = TeacherDetailLambdas.nameLabel,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = onDone),
            singleLine = true
        )
    }

    /**
     * Draws a 48 dp circular avatar followed by two single-line texts, with 14 dp between them and
     * 16 dp padding around the row.
     */
    @Composable
    private fun UserInfoCardContent(photoUrl: String?, title: String, subtitle: String) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only null selects the placeholder. An empty or unreachable URL still goes to
            // AsyncImage, and Coil's request decides what appears.
            if (photoUrl != null) {
                AsyncImage(
                    model = photoUrl,
                    contentDescription = "Profile photo",
                    modifier = Modifier.size(48.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The placeholder is a circle filled with the primary color at 12% opacity,
                // holding a 28 dp person icon in full primary.
                Box(
                    modifier = Modifier.size(48.dp).clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Person,
                        "Default avatar",
                        Modifier.size(28.dp),
                        MaterialTheme.colorScheme.primary
                    )
                }
            }
            // weight(1f) gives the texts all the width left after the avatar and spacing, so long
            // titles get an ellipsis instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
