/*
 * Provides fixed Compose icons and text labels, plus one two-argument function object that picks
 * among them and among coroutine-context fold steps by an integer kind. Composable kinds cast the
 * first argument to a Composer and the second to the changed-flags Int, then run the matching body
 * through render. The other kinds take an accumulator and a context element, as in a fold over a
 * CoroutineContext: they join elements into text, rebuild a context, count or find thread context
 * elements, or update them into a shared ThreadState. The file-level suppression is what lets the
 * code use the internal coroutine types CombinedContext and ThreadState. Since kind is set at
 * construction, each instance always runs the same branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.teacherlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Clear selection and back both use the same arrow glyph and differ only in content description.
 */
val clearSelectionIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Clear selection")
}

val addTeacherIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Person, contentDescription = "Add Teacher")
}

val deleteTeachersTitle: @Composable () -> Unit = {
    Text("Delete Teachers")
}

val deleteSelectedIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, contentDescription = "Delete Selected")
}

val teachersTitle: @Composable () -> Unit = {
    Text("Teachers")
}

val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

val moreOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, contentDescription = "More Options")
}

val editSchemaText: @Composable () -> Unit = {
    Text("Edit Schema")
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 */
val editIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, contentDescription = null)
}

/**
 * The label carries its own padding and the labelLarge style from the current theme.
 */
val addTeacherLabel: @Composable () -> Unit = {
    Text(
        "Add Teacher",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Private values like this one can be reached from other files only through dispatcher kinds 10,
 * 11 and 15 to 18.
 */
private val updateAvailableIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.SystemUpdate, contentDescription = "Update Available")
}

private val updateAvailableTitle: @Composable () -> Unit = {
    Text("Update Available")
}

private val accessKeyLabel: @Composable () -> Unit = {
    Text("Access Key")
}

private val keyIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.VpnKey, contentDescription = "Key icon")
}

/**
 * The icon is tinted with the theme's error color.
 */
private val logoutIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ExitToApp, contentDescription = "Logout", tint = MaterialTheme.colorScheme.error)
}

/**
 * The icon is sized to 18 dp and tinted to match the theme's onErrorContainer color.
 */
private val dismissErrorIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Close,
        contentDescription = "Dismiss error",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onErrorContainer
    )
}

// Runs a composable body through its compiled (Composer, changed) form.
@Suppress("UNCHECKED_CAST")
private fun render(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The value of kind picks the branch on every call. Any value outside 0 to 24 reaches the final
 * branch, and an argument of the wrong type fails its cast with ClassCastException.
 */
class LambdaDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> { render(clearSelectionIcon, p1 as Composer, p2 as Int) }
            1 -> { render(addTeacherIcon, p1 as Composer, p2 as Int) }
            2 -> { render(deleteTeachersTitle, p1 as Composer, p2 as Int) }
            3 -> { render(deleteSelectedIcon, p1 as Composer, p2 as Int) }
            4 -> { render(teachersTitle, p1 as Composer, p2 as Int) }
            5 -> { render(backIcon, p1 as Composer, p2 as Int) }
            6 -> { render(moreOptionsIcon, p1 as Composer, p2 as Int) }
            7 -> { render(editSchemaText, p1 as Composer, p2 as Int) }
            8 -> { render(editIcon, p1 as Composer, p2 as Int) }
            9 -> { render(addTeacherLabel, p1 as Composer, p2 as Int) }
            10 -> { render(updateAvailableIcon, p1 as Composer, p2 as Int) }
            11 -> { render(updateAvailableTitle, p1 as Composer, p2 as Int) }
            // Returns the first argument as a Boolean and ignores the second.
            12 -> { p1 as Boolean }
            // Kinds 13 and 14 both use the context's own plus, which replaces any element already
            // stored under the same key.
            13 -> { (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element) }
            14 -> { (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element) }
            15 -> { render(accessKeyLabel, p1 as Composer, p2 as Int) }
            16 -> { render(keyIcon, p1 as Composer, p2 as Int) }
            17 -> { render(logoutIcon, p1 as Composer, p2 as Int) }
            18 -> { render(dismissErrorIcon, p1 as Composer, p2 as Int) }
            19 -> { p1 == p2 }
            20 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Builds a comma-separated list. Folding elements A then B from an empty
                // accumulator gives "A" after the first step and "A, B" after the second.
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            21 -> {
                // Adds one element to a context, keeping the continuation interceptor last.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Dropping the element's key first means an element already present is replaced,
                // not duplicated. If nothing else is left, the element alone becomes the result.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // For example, accumulator (Job, Dispatcher) plus element Name gives
                            // left = Job, so the result is ((Job, Name), Dispatcher).
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            // Counts elements by adding one per step, whatever the element is.
            22 -> { (p1 as Int) + 1 }
            23 -> {
                // Counts thread context elements; a single one is returned as it is.
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Traced from 0: the first thread element is returned as it is. The second
                    // sees a non-Int accumulator, treats it as 1 and yields 2, and a third yields
                    // 3. Elements that are not thread context elements pass the accumulator
                    // through.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            24 -> {
                // Keeps the first thread context element found.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Once found is non-null it passes through unchanged. Otherwise a non-thread
                // element yields null and the search goes on.
                found ?: element as? ThreadContextElement<*>
            }
            else -> {
                // Updates each thread context element and records its previous state.
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext sets this element's state on the current thread and
                    // returns the previous value, which is kept for a later restore.
                    val value = element.updateThreadContext(state.context)
                    val index = state.i
                    // The values and elements arrays are filled in parallel at index i. Both
                    // arrays must have room for every thread element in the context, or this store
                    // throws ArrayIndexOutOfBoundsException.
                    state.values[index] = value
                    state.i = index + 1
                    @Suppress("UNCHECKED_CAST")
                    state.elements[index] = element as ThreadContextElement<Any?>
                }
                // Returns the same state object so that the fold carries it through every element.
                state
            }
        }
    }
}
