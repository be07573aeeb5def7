/*
 * Converts each value arriving from an upstream flow into the form the UI collects, then passes it
 * to the wrapped collector. The integer mode, fixed at construction, picks one conversion: schema
 * column names from a Project, an auth session, access info or a combined login state built from
 * stored preferences, null filtering, or entity lists mapped to domain models. Each emit casts the
 * incoming value to the type its mode expects and forwards one result, except mode 5, which may
 * forward nothing. No state is kept between calls.
 */
package app.ui.compose

import androidx.datastore.preferences.core.Preferences
import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.domain.model.Project
import kotlinx.coroutines.flow.FlowCollector
import model.AccessInfo
import model.AuthSession
import session.ActiveSessionState
import session.ExpiredSessionState
import session.LoggedOutState
import session.NoSessionState

/**
 * Modes 0 to 6 select the numbered branches below, and any other value falls through to the
 * student-entity mapping.
 */
internal class SchemaFlowMapper(
    private val upstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    // The repository only selects the student mapping; it is not kept.
    constructor(upstream: FlowCollector<Any?>, repository: ProjectRepository) : this(upstream, 7)

    /**
     * A value whose type does not match the mode throws ClassCastException at the cast; for the
     * list modes, element types are checked only as each element is mapped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // column names of the project's student schema
            0 -> upstream.emit((value as Project?)?.studentSchema?.map { it.name } ?: emptyList<String>())
            // column names of the project's teacher schema
            1 -> upstream.emit((value as Project?)?.teacherSchema?.map { it.name } ?: emptyList<String>())
            // stored session, or null when not logged in
            2 -> {
                // The login flag must be exactly true, so a missing key is treated the same as
                // false and yields null.
                val preferences = value as Preferences
                upstream.emit(
                    if (preferences[AuthSessionStore.isLoggedInKey] == true) {
                        // Missing token, e-mail, name, id or photo URL stay null.
                        AuthSession(
                            true,
                            preferences[AuthSessionStore.sessionTokenKey],
                            preferences[AuthSessionStore.googleEmailKey],
                            preferences[AuthSessionStore.googleDisplayNameKey],
                            preferences[AuthSessionStore.googleIdKey],
                            preferences[AuthSessionStore.googlePhotoUrlKey]
                        )
                    } else {
                        null
                    }
                )
            }
            // stored access info, or null when none is saved
            3 -> {
                val preferences = value as Preferences
                upstream.emit(
                    if (preferences[AuthSessionStore.hasAccessKeyKey] == true) {
                        // Missing fields fall back to empty strings, 0L for the expiry and false
                        // for revoked, so this object is built whenever the flag is true.
                        AccessInfo(
                            preferences[AuthSessionStore.accessKeyIdKey] ?: "",
                            preferences[AuthSessionStore.schoolIdKey] ?: "",
                            preferences[AuthSessionStore.schoolNameKey] ?: "",
                            preferences[AuthSessionStore.keyExpiresAtKey] ?: 0L,
                            preferences[AuthSessionStore.keyIsRevokedKey] ?: false
                        )
                    } else {
                        null
                    }
                )
            }
            // combined login and access state
            4 -> {
                val preferences = value as Preferences
                // A missing login flag counts as logged out, so the access keys are not read at
                // all in that case.
                val state = if (preferences[AuthSessionStore.isLoggedInKey] != true) {
                    LoggedOutState
                } else {
                    val session = AuthSession(
                        true,
                        preferences[AuthSessionStore.sessionTokenKey],
                        preferences[AuthSessionStore.googleEmailKey],
                        preferences[AuthSessionStore.googleDisplayNameKey],
                        preferences[AuthSessionStore.googleIdKey],
                        preferences[AuthSessionStore.googlePhotoUrlKey]
                    )
                    // A logged-in user with no saved access key gets a state that carries the
                    // session only.
                    if (preferences[AuthSessionStore.hasAccessKeyKey] != true) {
                        NoSessionState(session)
                    } else {
                        val accessId = preferences[AuthSessionStore.accessKeyIdKey] ?: ""
                        val schoolId = preferences[AuthSessionStore.schoolIdKey] ?: ""
                        val schoolName = preferences[AuthSessionStore.schoolNameKey] ?: ""
                        val expiresAt = preferences[AuthSessionStore.keyExpiresAtKey] ?: 0L
                        val revoked = preferences[AuthSessionStore.keyIsRevokedKey] ?: false
                        // If no expiry is saved, expiresAt is 0, and the current time is never
                        // below 0, so the state is expired; a revoked key is expired even before
                        // its expiry time.
                        val access = AccessInfo(accessId, schoolId, schoolName, expiresAt, revoked)
                        // active only while not revoked and not yet expired
                        if (!revoked && System.currentTimeMillis() < expiresAt) {
                            ActiveSessionState(session, access)
                        } else {
                            ExpiredSessionState(session, access)
                        }
                    }
                }
                // The state is computed fresh on every emission, so a key that passes its expiry
                // changes state only when the preferences emit again.
                upstream.emit(state)
            }
            // passes on non-null values only
            5 -> if (value != null) upstream.emit(value)
            6 -> upstream.emit(
                (value as List<ClassEntity>).map {
                    // The list order is kept, and only these four fields are copied.
                    ClassInfo(it.id, it.projectId, it.className, it.studentCount)
                }
            )
            else -> upstream.emit((value as List<StudentEntity>).map { ProjectRepository.toStudent(it) })
        }
    }
}
