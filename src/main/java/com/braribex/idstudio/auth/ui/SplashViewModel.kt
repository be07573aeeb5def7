package com.braribex.idstudio.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.Destination
import app.update.UpdateRepository
import auth.AccessKeyRepository
import auth.AuthSessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Decides the first screen once, when the view model is created; destination stays Initial until
 * then.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val sessionManager    : AuthSessionStore,
    private val updateRepository  : UpdateRepository,
    private val keyValidator      : AccessKeyRepository,
) : ViewModel() {

    private val _destination = MutableStateFlow<Destination>(Destination.Initial)
    val destination: StateFlow<Destination> = _destination.asStateFlow()

    init {
        viewModelScope.launch {
            // 1. Check for an app update
            updateRepository.checkForUpdate(showNotificationIfAvailable = true)

            // 2. Sync a stored access key to the local store
            val remoteKey = sessionManager.accessKey.firstOrNull()
            // Syncing runs before the checks below so the local store already has the key when
            // hasAccessKey is read.
            if (remoteKey != null) {
                keyValidator.syncRemoteKeyToLocal(remoteKey)
            }

            // 3. Pick the start destination from sign-in and key state
            val isSignedIn = sessionManager.isSignedIn.first()
            // Sign-in is checked before the key, so a signed-out user goes to SignIn even with a
            // stored key.
            if (!isSignedIn) {
                _destination.value = Destination.SignIn
                return@launch
            }

            val hasKey = sessionManager.hasAccessKey.first()
            if (!hasKey) {
                _destination.value = Destination.KeyEntry
                return@launch
            }

            // Reached only when signed in and an access key is present.
            _destination.value = Destination.Dashboard
        }
    }
}
