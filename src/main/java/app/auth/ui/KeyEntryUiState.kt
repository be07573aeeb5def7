/*
 * Immutable snapshot of the key entry screen: the entered key, validation and sync progress, the
 * error, and the resolved school.
 */
package app.auth.ui

data class KeyEntryUiState(
    val keyText: String = "",
    val isValidating: Boolean = false,
    val isSyncing: Boolean = false,
    val syncProgress: String = "",
    val error: String? = null,
    val isValid: Boolean = false,
    val schoolName: String? = null,
    val isSameSchool: Boolean = false
)
