/*
 * Finds the navigation event dispatcher owner for composable code. A value provided through the
 * composition local comes first. Otherwise it walks up the Android view tree from the current view
 * and returns the first owner stored as a view tag.
 */
package app.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.navigationevent.NavigationEventDispatcherOwner
import com.braribex.idstudio.R

object NavigationDispatcherLocal {

    /**
     * Defaults to null, so composables with no provider above them fall through to the view-tag
     * search.
     */
    val localDispatcherOwner: ProvidableCompositionLocal<NavigationEventDispatcherOwner?> =
        compositionLocalOf<NavigationEventDispatcherOwner?> { null }

    @Composable
    fun currentDispatcher(): NavigationEventDispatcherOwner? {
        return localDispatcherOwner.current
            ?: run {
                // Fall back to the owner tagged on the nearest view up the hierarchy
                var view: View? = LocalView.current
                while (view != null) {
                    val owner = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner)
                    if (owner is NavigationEventDispatcherOwner) {
                        return@run owner
                    }
                    val parent = view.parent
                    // The walk ends at a parent that is not a View, such as the window root, and
                    // the lookup then yields null.
                    view = if (parent is View) parent else null
                }
                return@run null
            }
    }
}
