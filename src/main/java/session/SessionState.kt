package session

import model.AccessInfo
import model.AuthSession

/**
 * Sign-in and access-key state together, as AuthSessionStore.accessKeyState emits it.
 */
sealed interface SessionState

/** Before the first DataStore read. */
data object LoadingSessionState : SessionState

/** Nobody is signed in. */
data object LoggedOutState : SessionState

/** Signed in, no access key stored. */
data class NoSessionState(val session: AuthSession) : SessionState

/** Signed in with a key that is neither revoked nor past its expiry. */
data class ActiveSessionState(val session: AuthSession, val credentials: AccessInfo) : SessionState

/** Signed in with a key that is revoked or past its expiry. */
data class ExpiredSessionState(val session: AuthSession, val credentials: AccessInfo) : SessionState
