/*
 * Draws one of two settings slots inside the caller's composition: invoke receives the scope, the
 * Composer and the changed flags and forwards them to a composable lambda that picks its body by
 * caseIndex. Because each branch casts valueState, caseIndex also fixes what that state must hold.
 */
package app.settings

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.AuthSession

/**
 * Settings slots; caseIndex picks the body and the type valueState holds: 1 = the check-for-updates
 * button label (Boolean: a check is running), 2 = the account section (AuthSession?).
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(val valueState: State<*>, val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The three arguments arrive untyped; composer must be a Composer and changed an Int, or the
     * casts at the end throw.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable (Any?) -> Unit = {
            when (caseIndex) {
                1 -> {
                    // A null or non-Boolean value throws on this cast.
                    if (valueState.value as Boolean) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                            Text("Checking...")
                        }
                    } else {
                        Text("Check for Updates")
                    }
                }
                else -> {
                    // Every caseIndex other than 1 lands here, and a null session is accepted.
                    val session = valueState.value as AuthSession?
                    Column {
                        SettingsSectionTitle("Account")
                        val photoUrl = session?.photoUrl
                        // With no session the card reads "Google Account" with an empty second
                        // line.
                        val title = session?.displayName ?: "Google Account"
                        val subtitle = session?.userEmail ?: ""
                        // The card content is remembered against the photo, name and email, so it
                        // is rebuilt only when one of them changes.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                            content = remember(photoUrl, title, subtitle) { a_2(photoUrl, title, subtitle, 9) }
                                as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
                        )
                    }
                }
            }
        }
        (content as ComposableLambda)(scope, composer as Composer, changed as Int)
        // Function3 must return a value, so callers receive Unit.
        return Unit
    }
}
