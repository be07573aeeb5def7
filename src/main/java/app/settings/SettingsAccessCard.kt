/*
 * Draws the body of the access card: when invoked with a scope, a Composer and changed flags, it
 * runs a composable column inside the caller's composition. The column shows the key, the school
 * and a status line derived from isActive, info.isRevoked and info.expiresAt formatted through
 * dateFormat. The copy button's handler is remembered for each context and info pair.
 */
package app.settings

import androidx.compose.runtime.internal.ComposableLambda
import android.content.Context
import androidx.compose.animation.core.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.teacherlist.LambdaDispatcher
import com.braribex.idstudio.ui.settings.SettingsViewModel
import model.AccessInfo
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Content of the settings access card: the key, its school and expiry, and copying the key.
 */
@Suppress("UNCHECKED_CAST")
class SettingsAccessCard(
    val isActive: Boolean,
    val info: AccessInfo,
    val dateFormat: SimpleDateFormat,
    val context: Context,
    val viewModel: SettingsViewModel,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable (Any?) -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Two LambdaDispatcher items side by side, with 8 dp between them.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    (LambdaDispatcher(16) as @Composable () -> Unit)()
                    Spacer(Modifier.width(8.dp))
                    (LambdaDispatcher(15) as @Composable () -> Unit)()
                }
                Text(info.key, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text("School: ${info.schoolName}", style = MaterialTheme.typography.bodyMedium)
                // Date reads expiresAt as milliseconds since the epoch.
                val expiry = dateFormat.format(Date(info.expiresAt))
                Text(
                    when {
                        // isActive is checked first, so an active key reads "Valid until" even
                        // when isRevoked is set; an inactive revoked key shows "Revoked" with no
                        // date, and any other key shows "Expired on" followed by the date.
                        isActive -> "Valid until $expiry"
                        info.isRevoked -> "Revoked"
                        else -> "Expired on $expiry"
                    },
                    style = MaterialTheme.typography.bodySmall,
                )
                // Rebuilt only when context or info changes.
                val onCopy = remember(context, info) { b_2(13, context, info) } as () -> Unit
                // composableContent passes the copy button's body through to the RowScope content
                // type without a checked cast.
                TextButton(onClick = onCopy, content = composableContent<@Composable RowScope.() -> Unit>(SettingsComposables.copyKeyButtonContent))
            }
        }
        (content as ComposableLambda)(scope, composer as Composer, changed as Int)
        return Unit
    }
}
