package androidx.compose.runtime.snapshots

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.project.repository.ThemeMode
import java.util.Locale

/**
 * Composable label lambdas; c selects the body and value's type depends on it. Case 3 is the
 * settings theme-mode button label.
 */
class e_2(
    val value: Any?,
    val c: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Calls the composable directly with the Composer and changed flags it was given.
     */
    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * c is not checked, so value must be a ThemeMode or the cast throws. Example: LIGHT shows as
     * "Light".
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Case 3 (the only one the app holds here)
        render(p1 as Composer, p2 as Int) {
            // "DARK" reads "Dark"; Locale.ROOT keeps the case mapping the same on every device.
            val name = (value as ThemeMode).name.lowercase(Locale.ROOT)
            Text(name.replaceFirstChar { it.uppercase(Locale.ROOT) })
        }
        return Unit
    }
}
