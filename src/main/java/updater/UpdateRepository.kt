package updater

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.braribex.idstudio.update.data.UpdateApi

/**
 * Compares the version update.json offers with the installed one.
 */
class UpdateRepository(
    private val context: Context,
    private val updateApi: UpdateApi
) {
    /**
     * A silent check reports a failure as an ERROR state; otherwise the failure is thrown.
     */
    suspend fun checkForUpdate(silent: Boolean): UpdateCheckState = try {
        val metadata = updateApi.getUpdateMetadata()
        val installed = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
        val notes = metadata.changelog.orEmpty().joinToString("\n")
        when {
            metadata.latestVersionCode <= installed -> UpdateCheckState(UpdateStatus.UP_TO_DATE, metadata, "")
            metadata.mandatory -> UpdateCheckState(UpdateStatus.FORCE_UPDATE, metadata, notes)
            else -> UpdateCheckState(UpdateStatus.OPTIONAL_UPDATE, metadata, notes)
        }
    } catch (e: Exception) {
        if (!silent) throw e
        UpdateCheckState(UpdateStatus.ERROR, null, e.message ?: "Update check failed")
    }

    /** The check settings runs on request. */
    suspend fun checkForUpdates(): UpdateCheckState = checkForUpdate(true)
}
