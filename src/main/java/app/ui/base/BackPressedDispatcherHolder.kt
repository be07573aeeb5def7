/*
 * Finds the OnBackPressedDispatcherOwner for the current composition, trying three sources in
 * order. A value provided through localBackPressedDispatcher wins; otherwise the view tree is
 * walked upward from the current view, checking each view's owner tag; failing that, the context
 * chain is unwrapped looking for a context that is itself an owner. The result is null only when
 * all three come up empty.
 */
package app.ui.base

import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import com.braribex.idstudio.R

object BackPressedDispatcherHolder {
    val localBackPressedDispatcher = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    @Composable
    fun findBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? {
        var result = localBackPressedDispatcher.current
        if (result == null) {
            val localView = LocalView.current
            var v: View? = localView
            while (true) {
                if (v == null) {
                    result = null
                    break
                }
                // The tag is read under the view-tree owner id; a tag of any other type counts as
                // no owner.
                val ownerUncasted = v.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                result = ownerUncasted as? OnBackPressedDispatcherOwner
                if (result == null) {
                    // This parent lookup also follows views attached through a disjoint parent,
                    // not only direct parents; a non-View parent ends the walk.
                    val parent = v.getParentOrViewTreeDisjointParent()
                    if (parent is View) {
                        v = parent
                        continue
                    } else {
                        v = null
                    }
                } else {
                    break
                }
            }
        }
        if (result == null) {
            val context = LocalContext.current
            var c = context
            val noOwner = null
            var ownerContext: Any? = noOwner
            // Each ContextWrapper's base context is checked in turn, so an owner wrapped inside
            // several wrappers is still found; the loop stops at the first context that isn't a
            // wrapper.
            while (c is ContextWrapper) {
                if (c is OnBackPressedDispatcherOwner) {
                    ownerContext = c
                    break
                }
                val baseContext = c.baseContext
                c = baseContext
            }
            result = ownerContext as? OnBackPressedDispatcherOwner
        }
        return result
    }
}
