/*
 * Renders one of two settings list items, chosen by kind: 0 gives the Behavior section with a
 * confirm-delete switch, and any other value gives the About section with its card and the update
 * result UI. The lazy list receives this object as a plain three-argument function, and that entry
 * point forwards the scope, Composer and change flags to the typed composable invoke. All values
 * shown come from the view model's flows and are collected as Compose state, so any change to them
 * recomposes the item.
 */
package app.settings

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.effects.RenameClassContinuation
import app.update.ui.ForceUpdateScreen
import app.update.ui.OptionalUpdateDialog
import com.braribex.idstudio.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import updater.UpdateStatus

@Suppress("UNCHECKED_CAST")
class SettingsItemContent(
    private val model: SettingsViewModel,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    // The lazy list calls this as the item's compiled content (scope, Composer, changed flags).
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The casts here require the caller to pass a LazyItemScope, a Composer and an Int change
        // mask; any other argument types throw ClassCastException.
        val content: @Composable (Any?) -> Unit = { invoke(it as LazyItemScope) }
        (content as ComposableLambda)(scope, composer as Composer, changed as Int)
        return Unit
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 selects the Behavior item; every other value, negative ones included, falls
        // through to the About item.
        when (kind) {
            0 -> {
                SettingsSectionTitle("Behavior")
                // Seeding with the flow's current value means the first frame already shows the
                // stored setting instead of a default.
                val confirmDelete = model.confirmDeleteFlow.collectAsState(model.confirmDeleteFlow.value)
                ListItem(
                    headlineContent = { Text("Confirm before delete") },
                    trailingContent = rememberComposableLambda(907192808, true, SettingsSwitchButtonLambda(model, confirmDelete, 0)) as @Composable () -> Unit,
                )
            }

            else -> {
                SettingsSectionTitle("About")
                val context = LocalContext.current
                // isChecking is handed to the card body as State rather than as a value, so only
                // the card body reads it.
                val isChecking = model.isCheckingUpdate.collectAsState()
                val updateState by model.updateCheckState.collectAsState()
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                    content = SettingsScreenLambda(model, isChecking, 0) as @Composable ColumnScope.() -> Unit,
                )

                // A null result draws nothing beyond the card; otherwise the status decides which
                // extra UI appears.
                updateState?.let { state ->
                    when (state.status) {
                        UpdateStatus.UP_TO_DATE -> {
                            // Keying on the state object runs the effect once per new up-to-date
                            // result and restarts it when a different result arrives.
                            LaunchedEffect(state, RenameClassContinuation(context, model, null, 1) as suspend CoroutineScope.() -> Unit)
                        }

                        UpdateStatus.OPTIONAL_UPDATE -> {
                            // Missing metadata or a missing URL yields an empty string, never
                            // null, for the dialog.
                            val downloadUrl = state.metadata?.apkUrl.orEmpty()
                            OptionalUpdateDialog(
                                updateUrl = downloadUrl,
                                releaseNotes = state.message,
                                onDismiss = SettingsActionLambda(model, 0) as () -> Unit,
                            )
                        }

                        UpdateStatus.FORCE_UPDATE -> {
                            val downloadUrl = state.metadata?.apkUrl.orEmpty()
                            ForceUpdateScreen(
                                apkUrl = downloadUrl,
                                releaseNotes = state.message,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
