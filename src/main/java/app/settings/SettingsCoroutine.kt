/*
 * Small suspend helpers that run the settings view model's session and update actions, meant to be
 * launched from coroutines elsewhere.
 */
package app.settings

import com.braribex.idstudio.ui.settings.SettingsViewModel

suspend fun clearSessionPreferences(model: SettingsViewModel) {
    model.sessionManager.clearPreferences()
}

suspend fun checkForUpdate(model: SettingsViewModel) {
    // The busy flag is cleared only after the result has been stored, so the checking indicator
    // stays on until the new state is in place.
    model._updateCheckState.value = model.updateRepository.checkForUpdate(true)
    model._isCheckingUpdate.value = false
}

suspend fun signOutSession(model: SettingsViewModel) {
    model.sessionManager.signOut()
}
