package app.effects

import android.content.Context
import android.widget.Toast
import com.braribex.idstudio.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched-effect body chosen by kind; kind 1 tells the settings screen's user that the app is up
 * to date and clears the check result.
 */
class RenameClassContinuation(
    val context: Context,
    val model: SettingsViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each launch shows one short toast, then clears the update state held by the settings view
     * model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(context, "App is up to date", Toast.LENGTH_SHORT).show()
        model.clearUpdateState()
    }
}
