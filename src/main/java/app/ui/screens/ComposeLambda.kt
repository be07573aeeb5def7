/*
 * Bundles several unrelated bodies behind one three-argument function type and picks the body at
 * each call by the integer kind. Kinds 0 and 1 release a coroutine lock or permit held in captured
 * and ignore all three arguments. Kinds 2 to 4 build a composable content block around captured
 * and call it with the arguments read as the receiver scope, the Composer and an Int of change
 * flags. Any other kind passes the first argument to captured as a Throwable. Each kind expects
 * its own captured type, so a mismatched pairing fails with an exception at the first cast, and
 * every branch returns Unit.
 */
package app.ui.screens

import androidx.compose.runtime.internal.ComposableLambda
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.contextmenu.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.project.ui.StateSetterAction
import app.settings.ExternalLinkLambda
import app.settings.SettingsComposables
import app.settings.composableContent
import app.teacherlist.ScreenLambdas
import com.braribex.idstudio.R
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

// Shared lambda body; [kind] selects which one runs.
class ComposeLambda(
    val captured: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    
    /**
     * This constructor always selects kind 0, so captured is a Mutex and invoke runs the
     * cancellation branch.
     */
    constructor(
        job: Mutex,
        resourceLoader: Any?
    ) : this(captured = job, kind = 0)
    
    /**
     * The argument names do not follow their roles: in kinds 2 to 4 they are the scope, Composer
     * and Int flags, the else branch reads only the first, and kinds 0 and 1 read none.
     */
    override fun invoke(targetException: Any?, value: Any?, continuation: Any?): Any? {
        // Only 0 through 4 have their own branches; every other value, such as 5 or -1, reaches
        // the else branch and treats captured as a throwable handler.
        return when (kind) {
            0 -> {
                // Cancellation handler: unlocks the mutex (its owner field is the library's own)
                val job = captured as Mutex
                // Mutex.unlock throws IllegalStateException if the mutex is not locked, so this
                // must run while the lock is still held and only once per lock.
                job.unlock(null)
                Unit
            }
            1 -> {
                // Cancellation handler: releases the captured semaphore permit
                val lambda = captured as Semaphore
                // Semaphore.release throws IllegalStateException if releases outnumber
                // acquisitions, so this must run at most once per acquired permit.
                lambda.release()
                Unit
            }
            2 -> {
                // Developer card content
                val actualTargetException = captured as Context
                // The block closes over the Context, which both remembered click handlers below
                // are built from and keyed on.
                @Suppress("UNCHECKED_CAST")
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Header row: a 64dp image, a 16dp gap and a column with two lines of
                        // text, each child centered vertically in the row.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // ContentScale.Crop fills the whole 64dp square before
                            // clip(CircleShape) trims its corners, so the picture shows as a full
                            // circle whatever its aspect ratio.
                            Image(
                                painter = painterResource(R.drawable.myst_25),
                                contentDescription = "Profile Picture",
                                modifier = Modifier
                                    .size(64.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                Text(
                                    text = "Jordan Avery",
                                    style = MaterialTheme.typography.titleLarge,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = "Developer & Researcher",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Both buttons take weight(1f), so they split what remains after the 8dp
                        // gap equally; a 328dp row leaves 320dp, 160dp each.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button(
                                onClick = remember(actualTargetException) {
                                    ExternalLinkLambda(
                                        actualTargetException,
                                        0
                                    )
                                } as () -> Unit,
                                modifier = Modifier.weight(1f),
                                content = composableContent<@Composable RowScope.() -> Unit>(SettingsComposables.primaryButtonContent)
                            )
                            Button(
                                onClick = remember(actualTargetException) {
                                    // Same keying as the first button; only the second argument
                                    // differs, 1 instead of 0.
                                    ExternalLinkLambda(
                                        actualTargetException,
                                        1
                                    )
                                } as () -> Unit,
                                modifier = Modifier.weight(1f),
                                content = composableContent<@Composable RowScope.() -> Unit>(SettingsComposables.secondaryButtonContent)
                            )
                        }
                    }
                }
                // Runs the composable body with the composer and change flags passed in
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(
                    targetException as ColumnScope,
                    value as Composer,
                    continuation as Int
                )
                Unit
            }
            3 -> {
                // Teacher list top bar action
                @Suppress("UNCHECKED_CAST")
                val actualTargetException = captured as MutableState<Boolean>
                // The cast checks only that captured is a MutableState, not its Boolean type
                // argument.
                val content: @Composable RowScope.() -> Unit = {
                    IconButton(
                        onClick = remember { StateSetterAction(actualTargetException, 26) },
                        content = ScreenLambdas.kind3Content as @Composable () -> Unit
                    )
                }
                // Same call shape as kind 2, but the first argument must be a RowScope because the
                // block is a RowScope extension.
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(
                    targetException as RowScope,
                    value as Composer,
                    continuation as Int
                )
                Unit
            }
            4 -> {
                // Dropdown menu handler
                @Suppress("UNCHECKED_CAST")
                val actualTargetException = captured as () -> Unit
                // expanded starts false, so the menu is hidden on first composition, and remember
                // keeps its value across recompositions; the icon button and the dismiss request
                // both hand this same state to StateSetterAction, and DropdownMenu reads
                // expanded.value, so any change to it recomposes the menu open or closed.
                val content: @Composable RowScope.() -> Unit = {
                    val expanded = remember { androidx.compose.runtime.mutableStateOf(false) }
                    
                    IconButton(
                        onClick = remember { StateSetterAction(expanded, 22) },
                        content = ScreenLambdas.kind6Content as @Composable () -> Unit
                    )
                    
                    @Suppress("UNCHECKED_CAST")
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember { StateSetterAction(expanded, 23) },
                        content = i_2(8, actualTargetException, expanded) as @Composable ColumnScope.() -> Unit
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(
                    targetException as RowScope,
                    value as Composer,
                    continuation as Int
                )
                
                Unit
            }
            else -> {
                // Forwards the throwable to the captured handler
                @Suppress("UNCHECKED_CAST")
                val actualTargetException = captured as (Throwable) -> Unit
                // A null or non-Throwable first argument makes this cast throw before the handler
                // runs.
                actualTargetException.invoke(targetException as Throwable)
                Unit
            }
        }
    }
}
