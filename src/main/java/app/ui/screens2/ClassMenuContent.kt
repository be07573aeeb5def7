/*
 * Draws a class's action menu: a bold class-name heading, a divider, and two tappable list items
 * whose labels and icons are cached composables. Most constructor arguments are kept as untyped
 * fields and cast back in invoke, while extraState and flagState are kept typed. Each item's click
 * handler is built with remember. Both handlers get fourthState; the first also gets extraState
 * and flagState, and the second the class state, the view model and fifthState.
 */
package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.internal.NullLambda5
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.project.ui.ComposeSingletons
import app.project.ui.ImportDialogAction
import com.braribex.idstudio.ui.project.ProjectViewModel

// The class menu of the project screen (TeacherListContent's screenId 1, the one the built screens
// construct), in source form; TeacherListContent.kt's other screens stay out of the build.
class TeacherListContent(
	className: String,
	classState: State<*>,
	projectViewModel: ProjectViewModel,
	private val extraState: MutableState<Boolean>,
	private val flagState: MutableState<Boolean>,
	fourthState: MutableState<Boolean>,
	fifthState: MutableState<Boolean>
) {
	/**
	 * These are stored as Any? and cast back in invoke. Each cast matches the type of the
	 * constructor parameter it came from.
	 */
	private val first: Any? = className
	private val second: Any? = classState
	private val third: Any? = projectViewModel
	private val fourth: Any? = fourthState
	private val fifth: Any? = fifthState

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(p1: Any?) {
		val className = first as String
		val classState = second as State<*>
		val projectViewModel = third as ProjectViewModel
		val fourthState = fourth as MutableState<Boolean>
		val fifthState = fifth as MutableState<Boolean>
		Column(
			modifier = Modifier.padding(16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = "Class: $className",
				modifier = Modifier
					.padding(start = 8.dp, bottom = 16.dp),
				fontWeight = FontWeight.Bold,
				style = MaterialTheme.typography.titleMedium
			)
			HorizontalDivider()
			Spacer(modifier = Modifier
				.height(8.dp))
			// remember is keyed on className alone. The handler is rebuilt when the class name
			// changes and otherwise keeps the state objects it was first built with.
			ListItem(
				headlineContent = ComposeSingletons.cachedLambda37,
				modifier = Modifier.clickable(
					onClick = remember(className) {
						NullLambda5(className, extraState, flagState, fourthState, 5)
					}
				),
				leadingContent = ComposeSingletons.cachedLambda38
			)
			// Keyed on the class state, name and view model, so a change to any of them builds a
			// new ImportDialogAction. fifthState and fourthState are taken from the build that
			// made it.
			ListItem(
				headlineContent = ComposeSingletons.cachedLambda39,
				modifier = Modifier.clickable(
					onClick = remember(classState, className, projectViewModel) {
						ImportDialogAction(className, projectViewModel, classState, fifthState, fourthState) as () -> Unit
					}
				),
				leadingContent = ComposeSingletons.cachedLambda40
			)
			Spacer(modifier = Modifier
				.height(32.dp))
		}
	}
}
