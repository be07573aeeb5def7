/*
 * Keeps the Google sign-in details, the session token and the access key in one preferences
 * DataStore and exposes them as flows. Every flow maps the same data stream. The StateFlows keep
 * running in their own IO scope and start from a placeholder value, while the plain Flows read the
 * store only when collected. signIn, saveAccessKey and the clearing calls each write in a single
 * edit, after which every flow emits again. accessKeyState combines the sign-in and access key
 * groups into one SessionState.
 */
package auth

import android.content.Context

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import model.AccessInfo
import model.AuthSession

import session.ActiveSessionState
import session.ExpiredSessionState
import session.LoadingSessionState
import session.LoggedOutState
import session.NoSessionState
import session.SessionState

class AuthSessionStore @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * These are the entry names for the stored data; renaming one leaves any value saved under the
     * old name unread.
     */
    companion object {
        val googleIdKey = stringPreferencesKey("google_id")
        val googleDisplayNameKey = stringPreferencesKey("google_display_name")
        val googleEmailKey = stringPreferencesKey("google_email")
        val googlePhotoUrlKey = stringPreferencesKey("google_photo_url")
        val sessionTokenKey = stringPreferencesKey("session_token")
        val isLoggedInKey = booleanPreferencesKey("is_logged_in")
        
        val accessKeyIdKey = stringPreferencesKey("access_key_id")
        val schoolNameKey = stringPreferencesKey("school_name")
        val schoolIdKey = stringPreferencesKey("school_id")
        val keyExpiresAtKey = longPreferencesKey("key_expires_at")
        val keyIsRevokedKey = booleanPreferencesKey("key_is_revoked")
        val hasAccessKeyKey = booleanPreferencesKey("has_access_key")
        val loginTimestampKey = longPreferencesKey("login_timestamp")
    }

    // Shared scope that keeps the state flows below collecting eagerly
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This is null only until the first read of the store finishes; after that, toSession always
     * yields a session, signed in or not.
     */
    val sessionState: StateFlow<AuthSession?> = context.authDataStore.data.map { prefs -> toSession(prefs) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * This is null both before the first read and when the flag was never written, so null alone
     * does not tell the two cases apart.
     */
    val isLoggedInState: StateFlow<Boolean?> = context.authDataStore.data.map { it[isLoggedInKey] }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The granted access key, or null when none is stored.
     */
    val loggedInState: StateFlow<AccessInfo?> = context.authDataStore.data.map { prefs -> toAccessInfo(prefs) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Sign-in and access key together; a key counts as active only while it is not revoked and
     * its expiry lies ahead.
     */
    val accessKeyState: StateFlow<SessionState> = context.authDataStore.data.map { prefs ->
        val session = toSession(prefs)
        val access = toAccessInfo(prefs)
        // Order matters here: sign-in is tested first, so a stored key still shows LoggedOutState
        // once the flag is cleared. Expiry is compared in milliseconds against the clock, but only
        // when the store emits. For example, a key with expiresAt 0, the default for a missing
        // value, is always expired.
        when {
            !session.isAuthenticated -> LoggedOutState
            access == null -> NoSessionState(session)
            !access.isRevoked && System.currentTimeMillis() < access.expiresAt -> ActiveSessionState(session, access)
            else -> ExpiredSessionState(session, access)
        }
    }.stateIn(scope, SharingStarted.Eagerly, LoadingSessionState)

    /** These read the DataStore itself, so first() waits for the stored values. */
    val isSignedIn: Flow<Boolean> = context.authDataStore.data.map { it[isLoggedInKey] ?: false }

    /**
     * Only saveAccessKey(AccessInfo) sets this flag; saving a bare key string leaves it unchanged.
     */
    val hasAccessKey: Flow<Boolean> = context.authDataStore.data.map { it[hasAccessKeyKey] ?: false }

    /** The last key saved, granted or not. */
    val accessKey: Flow<String?> = context.authDataStore.data.map { it[accessKeyIdKey] }

    private fun toSession(prefs: Preferences) = AuthSession(
        isAuthenticated = prefs[isLoggedInKey] ?: false,
        token = prefs[sessionTokenKey],
        userEmail = prefs[googleEmailKey],
        displayName = prefs[googleDisplayNameKey],
        userId = prefs[googleIdKey],
        photoUrl = prefs[googlePhotoUrlKey]
    )

    private fun toAccessInfo(prefs: Preferences): AccessInfo? =
        if (prefs[hasAccessKeyKey] == true) {
            // Missing fields fall back to empty strings, a zero expiry and a not-revoked state.
            AccessInfo(
                key = prefs[accessKeyIdKey] ?: "",
                schoolId = prefs[schoolIdKey] ?: "",
                schoolName = prefs[schoolNameKey] ?: "",
                expiresAt = prefs[keyExpiresAtKey] ?: 0L,
                isRevoked = prefs[keyIsRevokedKey] ?: false
            )
        } else {
            null
        }

    /**
     * Saves the signed-in user and the server's session token.
     */
    suspend fun signIn(session: AuthSession) {
        // All fields go in one edit, so collectors never see a half-written sign-in; the access
        // key entries are left as they are.
        context.authDataStore.edit { prefs ->
            prefs[isLoggedInKey] = true
            prefs[loginTimestampKey] = System.currentTimeMillis()
            // Null fields are removed rather than skipped, so values from an earlier sign-in
            // cannot linger.
            prefs.putOrRemove(sessionTokenKey, session.token)
            prefs.putOrRemove(googleEmailKey, session.userEmail)
            prefs.putOrRemove(googleDisplayNameKey, session.displayName)
            prefs.putOrRemove(googleIdKey, session.userId)
            prefs.putOrRemove(googlePhotoUrlKey, session.photoUrl)
        }
    }

    /**
     * Saves a key the server accepted as the granted key.
     */
    suspend fun saveAccessKey(info: AccessInfo) {
        context.authDataStore.edit { prefs ->
            prefs[accessKeyIdKey] = info.key
            prefs[schoolIdKey] = info.schoolId
            prefs[schoolNameKey] = info.schoolName
            prefs[keyExpiresAtKey] = info.expiresAt
            prefs[keyIsRevokedKey] = info.isRevoked
            // Setting this flag is what makes toAccessInfo return the key, which the state flows
            // then pick up.
            prefs[hasAccessKeyKey] = true
        }
    }

    /**
     * Keeps the key as typed; it grants nothing until the server accepts it.
     */
    suspend fun saveAccessKey(key: String) {
        // Only the key entry changes; hasAccessKeyKey keeps whatever value it had.
        context.authDataStore.edit { it[accessKeyIdKey] = key }
    }

    private fun <T> MutablePreferences.putOrRemove(key: Preferences.Key<T>, value: T?) {
        // This lets an optional field be written or cleared with one call.
        if (value == null) remove(key) else set(key, value)
    }

    suspend fun clearPreferences() {
        // This removes sign-in and key entries alike, so accessKeyState falls back to
        // LoggedOutState.
        context.authDataStore.edit { it.clear() }
    }

    suspend fun signOut() {
        // Local data is cleared first, so the app is signed out even if clearing the credential
        // state then fails.
        context.authDataStore.edit { it.clear() }
        try {
            val credentialManager = androidx.credentials.CredentialManager.create(context)
            val request = androidx.credentials.ClearCredentialStateRequest()
            credentialManager.clearCredentialState(request)
        } catch (e: Exception) {
            // A credential failure is only printed, and signOut still returns normally.
            e.printStackTrace()
        }
    }
}
