/*
 * Sets up the Compose content. It collects the theme-mode and accent preferences as state and
 * wraps the navigation graph in the app theme. It keeps two remembered values, the update-check
 * result and a dialog flag, and passes both to a launched effect; together they decide whether the
 * optional-update dialog is shown.
 */
package com.braribex.idstudio

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.room.s
import app.project.repository.PreferencesRepository
import app.update.ui.OptionalUpdateDialog
import kotlinx.coroutines.CoroutineScope
import updater.UpdateCheckState
import updater.UpdateRepository

/**
 * The launcher activity: the app theme around the navigation graph, and the optional-update dialog
 * when the check at start finds a newer version.
 */
class MainActivity : HiltActivityBase() {
    /**
     * Both lateinit fields are filled by the activity component's injectMainActivity and are read
     * inside setContent, so they must be injected before that block runs.
     */
    lateinit var updateRepository: UpdateRepository
    lateinit var preferencesRepository: PreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsState recomposes the theme each time a preference flow emits, so a changed
            // mode or accent applies without restarting the activity.
            val themeMode by preferencesRepository.themeFlow.collectAsState()
            val accentColor by preferencesRepository.themePresetFlow.collectAsState()
            IDStudioTheme(themeMode, accentColor) {
                MainNavigation()
                val updateState = remember { mutableStateOf<UpdateCheckState?>(null) }
                val showUpdateDialog = remember { mutableStateOf(false) }
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(Unit, s(this@MainActivity, updateState, showUpdateDialog, null, 3) as suspend CoroutineScope.() -> Unit)
                val update = updateState.value
                // The dialog needs a result and the flag together. Dismissing clears only the flag
                // and leaves the stored result in place.
                if (showUpdateDialog.value && update != null) {
                    OptionalUpdateDialog(
                        updateUrl = update.metadata?.apkUrl ?: "",
                        releaseNotes = update.message,
                        onDismiss = { showUpdateDialog.value = false }
                    )
                }
            }
        }
    }
}
