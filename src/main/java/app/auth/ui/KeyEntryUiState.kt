package app.auth.ui

/**
 * Screen state for key entry; validation and syncing are separate flags, so the phase shown can
 * move from checking the key to preparing data.
 */
data class KeyEntryUiState(
    val keyText: String,
    val isValidating: Boolean,
    val isSyncing: Boolean,
    val syncProgress: String,
    val error: String?,
    val isValid: Boolean,
    val schoolName: String?,
    val isSameSchool: Boolean
)
