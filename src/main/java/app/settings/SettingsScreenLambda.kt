/*
 * A three-argument function object that draws one of three parts of a settings screen, chosen by
 * kind, from a scope, a Composer and an Int of change flags. Every branch first checks the flags
 * so the composer can skip unchanged work, wraps its body in trace events only while tracing runs,
 * and then renders through render. Kind 0 builds a list item, kind 1 builds one segmented button
 * per ThemeMode, and any other kind builds an access card. Each branch reads valueState during
 * composition, so the value it holds must fit the branch that uses it.
 */
@file:OptIn(InternalComposeApi::class)

package app.settings

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.core.b_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.e_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.project.repository.ThemeMode
import com.braribex.idstudio.ui.settings.SettingsViewModel
import model.AccessInfo
import java.text.SimpleDateFormat
import java.util.Locale

// kind 0: theme list item, kind 1: theme segmented buttons, any other kind: access section
class SettingsScreenLambda(
    val viewModel: SettingsViewModel,
    val valueState: State<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind at 2, which lands in the else branch of invoke; note that the arguments come in
     * the opposite order from the primary constructor.
     */
    constructor(valueState: State<*>, viewModel: SettingsViewModel) : this(viewModel, valueState, 2)

    // Runs a composable body with the composer and change flags passed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun render(scope: Any?, composer: Composer, changed: Int, content: @Composable (Any?) -> Unit) {
        (content as ComposableLambda)(scope, composer, changed)
    }

    /**
     * Every branch returns Unit; composerArg and changedArg are cast unchecked, so passing
     * anything but a Composer and an Int throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Mask 0x11 keeps bits 0 and 4; only an exact 16 reports no parameter change, so
                // changed = 0 gives 0 != 16 and the body runs, while 16 lets the composer skip if
                // nothing else invalidated it.
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Tracing is checked again before traceEventEnd, so start and end stay paired only
                // while the trace state holds steady through the body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        287687416,
                        changed,
                        -1,
                        "com.braribex.idstudio.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:419)",
                    )
                }
                render(scopeArg, composer, changed) {
                    // A transparent container lets the list item show whatever surface lies behind
                    // it; the trailing content comes from SettingsSwitchButtonLambda with kind 1,
                    // sharing this view model and state.
                    ListItem(
                        headlineContent = SettingsComposables.themeItemHeadline as @Composable () -> Unit,
                        supportingContent = SettingsComposables.themeItemSupportingText as @Composable () -> Unit,
                        trailingContent =
                            rememberComposableLambda(
                                -1911261221,
                                true,
                                SettingsSwitchButtonLambda(viewModel, valueState, 1),
                            ) as @Composable () -> Unit,
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val rowScope = scopeArg as SingleChoiceSegmentedButtonRowScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 1 and 2 carry no scope info, the composer is asked whether rowScope
                // changed: 4 marks changed, 2 marks the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // Mask 0x13 keeps bits 0, 1 and 4; with changed = 16 and an unchanged scope the
                // flags become 18, 18 and 0x13 is 18, and the composer may skip.
                if (!composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        586586905,
                        changed,
                        -1,
                        "com.braribex.idstudio.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:342)",
                    )
                }
                // values() returns a fresh array, and its size is the count that itemShape gets
                // below.
                val modes = ThemeMode.values()
                render(rowScope, composer, changed) {
                // Counted afresh each time the row's body runs, also when it recomposes alone.
                var index = 0
                for (mode in modes) {
                    val nextIndex = index + 1
                    // itemShape needs both the position and the total count so the first and last
                    // buttons get the rounded outer corners; with four modes the indices run 0 to 3.
                    val shape = SegmentedButtonDefaults.itemShape(index = index, count = modes.size)
                    // The state must hold a ThemeMode or this cast throws; since enum entries are
                    // distinct, at most one button is selected.
                    val selected = (valueState.value as ThemeMode) == mode
                    // The click handler is rebuilt when the view model instance or the mode's
                    // ordinal changes; otherwise the remembered lambda is reused across
                    // recompositions.
                    val onClick = remember(viewModel, mode.ordinal) { b_2(14, viewModel, mode) }
                    // SegmentedButton is called on rowScope, so it only works inside a
                    // single-choice segmented button row.
                    rowScope.SegmentedButton(
                        selected = selected,
                        onClick = onClick as () -> Unit,
                        shape = shape,
                        label =
                            rememberComposableLambda(
                                2107892378,
                                true,
                                e_2(mode, 3),
                            ) as @Composable () -> Unit,
                    )
                    // The index advances after each button, so each mode gets a distinct position
                    // from 0 upward.
                    index = nextIndex
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        859142339,
                        changed,
                        -1,
                        "com.braribex.idstudio.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:168)",
                    )
                }
                render(scopeArg, composer, changed) {
                // The title is drawn in both cases, whether or not access info exists.
                SettingsSectionTitle("Access")
                // The cast allows null, which selects the fallback card below.
                val info = valueState.value as AccessInfo?
                if (info != null) {
                    // The two branches use different group keys, so switching between null and
                    // non-null info swaps whole groups instead of mixing their slots.
                    composer.startReplaceGroup(999638870)
                    // expiresAt is compared with System.currentTimeMillis, so it must be epoch
                    // milliseconds; with expiresAt = 1000, a time of 999 is active, while 1000 is
                    // already inactive.
                    val isActive = !info.isRevoked && System.currentTimeMillis() < info.expiresAt
                    // A new formatter is built on each recomposition; hh with a gives a 12-hour
                    // clock with an AM/PM marker in the default locale.
                    val dateFormat =
                        SimpleDateFormat(
                            "dd MMM yyyy, hh:mm a",
                            Locale.getDefault(),
                        )
                    // The context is read here, in composition, and handed to SettingsAccessCard
                    // along with the formatter.
                    val context = LocalContext.current
                    // The container color tells status apart: secondaryContainer while active,
                    // errorContainer once revoked or expired.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        colors =
                            CardDefaults.cardColors(
                                containerColor =
                                    if (isActive) {
                                        MaterialTheme.colorScheme.secondaryContainer
                                    } else {
                                        MaterialTheme.colorScheme.errorContainer
                                    },
                            ),
                        content =
                            composableContent<@Composable ColumnScope.() -> Unit>(rememberComposableLambda(
                                -2124593456,
                                true,
                                SettingsAccessCard(isActive, info, dateFormat, context, viewModel),
                            )),
                    )
                    // Closes the group opened for the non-null case; each startReplaceGroup needs
                    // its matching end.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1007256748)
                    // With no access info, a plain surfaceVariant card shows the fixed
                    // noAccessCardContent.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        colors =
                            CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                            ),
                        content = composableContent<@Composable ColumnScope.() -> Unit>(SettingsComposables.noAccessCardContent),
                    )
                    composer.endReplaceGroup()
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        return Unit
    }

}
