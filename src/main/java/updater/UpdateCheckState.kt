package updater

import com.braribex.idstudio.update.data.UpdateMetadata

enum class UpdateStatus { UP_TO_DATE, OPTIONAL_UPDATE, FORCE_UPDATE, ERROR }

/**
 * One update check's outcome; message holds the release notes of a newer version, or the error.
 */
data class UpdateCheckState(
    val status: UpdateStatus,
    val metadata: UpdateMetadata?,
    val message: String
)
