/*
 * Content is built as a lambda over a when on the index fixed at construction, then called with
 * the three arguments after casting them to the Composer and the Int flags, so arguments of other
 * types fail the cast. An index that matches no branch draws nothing.
 */
package app.project.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.DevCard
import app.settings.SettingsSectionTitle
import app.teacherlist.LambdaDispatcher

/**
 * Bodies of composable singletons (SettingsComposables and others), chosen by index; each is
 * called with its receiver scope, the Composer and the changed flags. 16 to 22 are the settings
 * screen's.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdas(val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable (Any?) -> Unit = {
            when (index) {
                // The access card when no key is stored.
                16 -> Column(modifier = Modifier.padding(16.dp)) {
                    Text("No access key", style = MaterialTheme.typography.titleMedium)
                    Text("Enter an access key to use the app.", style = MaterialTheme.typography.bodySmall)
                }
                // Icon, gap and label: an 18 dp icon with no description, since the label beside
                // it names the action, then 8 dp, then the text.
                17 -> {
                    Icon(Icons.Filled.VpnKey, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("Change Access Key")
                }
                // Starts with the content of LambdaDispatcher(17) in place of an icon, then the
                // same 8 dp gap and the label.
                18 -> {
                    (LambdaDispatcher(17) as @Composable () -> Unit)()
                    Spacer(Modifier.width(8.dp))
                    Text("Log Out")
                }
                // Plain labels with no icon.
                19 -> Text("Telegram")
                20 -> Text("Email")
                // The developer section: its title above the developer card.
                21 -> Column {
                    SettingsSectionTitle("Developer")
                    DevCard()
                }
                22 -> {
                    // Same icon, gap and label layout as index 17, with the copy icon.
                    Icon(Icons.Filled.ContentCopy, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("Copy Key")
                }
            }
        }
        (content as ComposableLambda)(scope, composer as Composer, changed as Int)
        // Unit is returned whatever the index, including one with no branch.
        return Unit
    }
}
