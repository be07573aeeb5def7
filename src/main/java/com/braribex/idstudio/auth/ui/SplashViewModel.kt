package com.braribex.idstudio.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.s
import auth.AccessKeyRepository
import auth.AuthSessionStore
import auth.AuthStep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import updater.UpdateRepository

/**
 * Decides the first screen when the view model is created; destination stays null until then.
 * The decision runs in androidx.room.s case 10 (update check, key check, then the session state).
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val sessionManager    : AuthSessionStore,
    val updateRepository  : UpdateRepository,
    val keyValidator      : AccessKeyRepository,
) : ViewModel() {

    val _destination = MutableStateFlow<AuthStep?>(null)
    val destination: StateFlow<AuthStep?> = _destination.asStateFlow()

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = s(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }
}
