/*
 * Draws one of four composable UIs, chosen by an integer fixed when the object is built. Each
 * typed constructor packs its arguments into the same generic slots and sets the selector. The
 * general constructor takes the selector as an argument. On every composition, invoke casts the
 * slots back to the types its branch expects. The home and teacher-list branches also cast the
 * invoke argument to PaddingValues. The MutableState flags are handed to click handlers, so when a
 * handler changes a flag, Compose recomposes the UI.
 */
package app.ui.screens2

import android.content.Context
import android.graphics.ColorMatrix
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ListContentLambda
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.internal.NullLambda5
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.ScreenContentLambda2
import app.ui.compose.ScreenLambda
import app.ui.empty.EmptyStateViews
import app.project.ui.ComposeSingletons
import app.project.ui.ImportDialogAction
import app.project.ui.StateSetterAction
import app.studentdetail.ImageEditorAction
import app.teacherlist.NestedScrollHandler
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel
import kotlinx.coroutines.CoroutineScope

// Composable content shared by several screens; screenId selects which one is drawn.
class TeacherListContent : @Composable (Any?) -> Unit {
	/**
	 * Branch selector read in invoke: 0 is the home list, 1 the class action menu, 2 the image
	 * editor button, and any other value the teacher list.
	 */
	private val screenId: Int
	/**
	 * The slots from first to fifth hold values whose real type depends on screenId. A value of
	 * the wrong class makes the matching cast in invoke throw when it is composed.
	 */
	private val first: Any?
	private val second: Any?
	private val third: Any?
	private val fifth: Any?
	private val extraState: MutableState<Boolean>
	/**
	 * In branch 2 this slot is cast to a nullable String, so null is allowed there. The other
	 * branches expect a State.
	 */
	private val fourth: Any?
	private val flagState: MutableState<Boolean>

	/**
	 * General constructor that takes the selector directly, so it is the only way to reach branch
	 * 2 or the teacher-list branch. Here fifth must be a Function.
	 */
	constructor(
		first: Any?,
		second: Any?,
		third: Any?,
		fourth: Any?,
		fifth: Function<*>,
		extraState: MutableState<Boolean>,
		flagState: MutableState<Boolean>,
		screenId: Int
	) : super() {
		this.screenId = screenId
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
		this.extraState = extraState
		this.flagState = flagState
	}

	/**
	 * Builds the class action screen with selector 1. The fourth and fifth state flags fill the
	 * fourth and fifth slots, and both are later cast back to MutableState<Boolean>.
	 */
	constructor(
		className: String,
		classState: State<*>,
		projectViewModel: ProjectViewModel,
		extraState: MutableState<Boolean>,
		flagState: MutableState<Boolean>,
		fourthState: MutableState<Boolean>,
		fifthState: MutableState<Boolean>
	) : super() {
		this.screenId = 1
		this.first = className
		this.second = classState
		this.third = projectViewModel
		this.extraState = extraState
		this.flagState = flagState
		this.fourth = fourthState
		this.fifth = fifthState
	}

	/**
	 * Builds the home screen with selector 0. The click callback goes into fifth and the secondary
	 * state into fourth, so the order of slots differs from the order of parameters.
	 */
	constructor(
		viewModel: HomeViewModel,
		uiState: State<HomeUiState>,
		classList: State<List<String>>,
		onClassClick: (String) -> Unit,
		extraState: MutableState<Boolean>,
		secondaryState: State<*>,
		flagState: MutableState<Boolean>
	) : super() {
		this.screenId = 0
		this.first = viewModel
		this.second = uiState
		this.third = classList
		this.fifth = onClassClick
		this.extraState = extraState
		this.fourth = secondaryState
		this.flagState = flagState
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	override fun invoke(p1: Any?) {
		// Only one branch is composed per call, and screenId never changes after construction.
		when (screenId) {
			0 -> {
				val viewModel = first as HomeViewModel
				val uiState = second as State<HomeUiState>
				val classList = third as State<List<String>>
				val onClassClick = fifth as (String) -> Unit
				val secondaryState = fourth as State<*>
				val paddingValues = p1 as PaddingValues
				// Remembered, so the pull position and indicator survive recomposition.
				val pullToRefreshState = rememberPullToRefreshState()
				Box(
					modifier = Modifier.fillMaxSize(),
					contentAlignment = Alignment.TopStart
				) {
					// The refresh reference is remembered per viewModel, so the box keeps the same
					// callback until the view model instance changes. The padding is applied here
					// rather than on the outer Box, so the loading overlay below still covers the
					// full size.
					PullToRefreshBox(
						isRefreshing = uiState.value.isRefreshing,
						onRefresh = remember(viewModel) { viewModel::refresh },
						modifier = Modifier.fillMaxSize().padding(paddingValues),
						state = pullToRefreshState,
						content = ScreenContentLambda2(classList, onClassClick, extraState, secondaryState, flagState)
					)
					// This is drawn after the pull box in the same Box, so the centered spinner
					// sits on top of the list. It can show at the same time as the refresh
					// indicator.
					if (uiState.value.isLoading) {
						Box(
							modifier = Modifier.fillMaxSize(),
							contentAlignment = Alignment.Center
						) {
							CircularProgressIndicator()
						}
					}
				}
			}
			1 -> {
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
					// The click handler is rebuilt only when className changes. The state objects
					// it captures are not keys, so it keeps the instances it first received.
					ListItem(
						headlineContent = ComposeSingletons.cachedLambda37,
						modifier = Modifier.clickable(
							onClick = remember(className) {
								NullLambda5(className, extraState, flagState, fourthState, 5)
							}
						),
						leadingContent = ComposeSingletons.cachedLambda38
					)
					// The handler is cast to () -> Unit for clickable. It is rebuilt when the
					// class state, the class name or the view model changes.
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
			2 -> {
				val coroutineScope = first as CoroutineScope
				val context = second as Context
				val bgColorMatrix = third as ColorMatrix
				// A null path is passed unchanged to the editor action.
				val localPhotoPath = fourth as String?
				val onBgColorChange = fifth as () -> Unit
				val menuExpanded = extraState
				val editMode = flagState
				// The button is disabled while editMode is true. The click action is remembered
				// across recomposition and rebuilt when any of the five keyed values changes. The
				// two state flags are passed in without being keys.
				IconButton(
					onClick = remember(coroutineScope, context, bgColorMatrix, localPhotoPath, onBgColorChange) {
						ImageEditorAction(coroutineScope = coroutineScope, menuExpanded = menuExpanded, editMode = editMode, context = context, bgColorMatrix = bgColorMatrix, localPhotoPath = localPhotoPath, onBgColorChange = onBgColorChange)
					},
					enabled = !editMode.value,
					content = ScreenLambda(editMode, 26)
				)
			}
			else -> {
				// Attaching the handler to the outer Box lets it receive scroll deltas from the
				// LazyColumn inside it.
				val modifierNestedScroll = first as NestedScrollHandler
				val teachers = second as State<List<*>>
				val totalPresent = third as State<Int>
				val totalTeachers = fourth as State<Int>
				val onTeacherClick = fifth as Function1<*, *>
				val showOptionsDialog = flagState
				val paddingValues = p1 as PaddingValues
				Box(
					modifier = Modifier
						.fillMaxSize()
						.padding(paddingValues)
						.nestedScroll(modifierNestedScroll),
					contentAlignment = Alignment.TopStart
				) {
					// An empty list, for example zero teachers, shows the empty-state view instead
					// of the LazyColumn.
					if (teachers.value.isEmpty()) {
						EmptyStateViews.EmptyStateView(
							icon = Icons.Filled.Person,
							message = "No teachers added yet."
						)
					} else {
						LazyColumn(
							modifier = Modifier
								.fillMaxSize(),
							contentPadding = PaddingValues(16.dp),
							verticalArrangement = Arrangement.spacedBy(4.dp),
							content = remember(teachers, totalPresent, totalTeachers, onTeacherClick) {
								// The item content is remembered with the four keyed values.
								// extraState is captured but is not a key.
								ListContentLambda(teachers, onTeacherClick, extraState, totalPresent, totalTeachers, 3)
							}
						)
					}
					// The overlay is placed last in the Box, so it is drawn over the list or the
					// empty view. Its interaction source and click action are each remembered
					// once. Setting indication to null means the tap shows no ripple.
					if (showOptionsDialog.value) {
						// Dim overlay that swallows touches and closes on tap.
						Box(
							modifier = Modifier
								.fillMaxSize()
								.background(Color.Black.copy(alpha = 0.5f))
								.clickable(
									interactionSource = remember { MutableInteractionSource() },
									indication = null,
									onClick = remember { StateSetterAction(showOptionsDialog, 28) }
								)
						)
					}
				}
			}
		}
	}
}
