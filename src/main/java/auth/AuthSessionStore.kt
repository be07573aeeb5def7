package auth

import android.content.Context

import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import model.AccessInfo
import model.AuthSession
import model.NoAccessKey

class AuthSessionStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private val googleIdKey = PreferencesKeys.stringKey("google_id")
        private val googleDisplayNameKey = PreferencesKeys.stringKey("google_display_name")
        private val googleEmailKey = PreferencesKeys.stringKey("google_email")
        private val googlePhotoUrlKey = PreferencesKeys.stringKey("google_photo_url")
        private val sessionTokenKey = PreferencesKeys.stringKey("session_token")
        private val isLoggedInKey = PreferencesKeys.booleanKey("is_logged_in")
        
        private val accessKeyIdKey = PreferencesKeys.stringKey("access_key_id")
        private val schoolNameKey = PreferencesKeys.stringKey("school_name")
        private val schoolIdKey = PreferencesKeys.stringKey("school_id")
        private val keyExpiresAtKey = PreferencesKeys.longKey("key_expires_at")
        private val keyIsRevokedKey = PreferencesKeys.booleanKey("key_is_revoked")
        private val hasAccessKeyKey = PreferencesKeys.booleanKey("has_access_key")
        private val loginTimestampKey = PreferencesKeys.longKey("login_timestamp")
    }

    // Shared scope that keeps the state flows below collecting eagerly
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts as null until DataStore emits, so a null value means not yet loaded, as opposed to a
     * session that is signed out.
     */
    val sessionState: StateFlow<AuthSession?> = context.authDataStore.data.map { prefs ->
        AuthSession(
            isAuthenticated = prefs[isLoggedInKey] ?: false,
            idToken = prefs[sessionTokenKey],
            userEmail = prefs[googleEmailKey],
            displayName = prefs[googleDisplayNameKey],
            userId = prefs[googleIdKey]
        )
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Null while loading; after loading, a missing flag also stays null rather than false.
     */
    val isLoggedInState: StateFlow<Boolean?> = context.authDataStore.data.map { it[isLoggedInKey] }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Typed Any because it emits either AccessInfo or NoAccessKey; callers must check which.
     */
    val accessKeyState: StateFlow<Any> = context.authDataStore.data.map { prefs ->
        if (prefs[hasAccessKeyKey] == true) {
            // Only has_access_key decides presence; missing fields fall back to an empty key,
            // expiry 0 and not revoked.
            AccessInfo(
                key = prefs[accessKeyIdKey] ?: "",
                schoolId = prefs[schoolIdKey],
                schoolName = prefs[schoolNameKey],
                expiresAt = prefs[keyExpiresAtKey] ?: 0L,
                isRevoked = prefs[keyIsRevokedKey] ?: false
            )
        } else {
            NoAccessKey
        }
    }.stateIn(scope, SharingStarted.Eagerly, NoAccessKey)

    suspend fun clearPreferences() {
        context.authDataStore.edit { it.clear() }
    }

    /**
     * Local data is cleared first, so a failure clearing credentials cannot leave the app signed
     * in.
     */
    suspend fun signOut() {
        context.authDataStore.edit { it.clear() }
        try {
            val credentialManager = androidx.credentials.CredentialManager.create(context)
            val request = androidx.credentials.ClearCredentialStateRequest()
            credentialManager.clearCredentialState(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
