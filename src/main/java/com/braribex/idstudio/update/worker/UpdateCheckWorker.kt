/*
 * Runs a silent update check as a WorkManager background job through UpdateRepository. If
 * checkForUpdate throws any Exception, the job returns retry, so WorkManager schedules it again.
 * Otherwise it reports success, whatever the check found.
 */
package com.braribex.idstudio.update.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import updater.UpdateRepository

@HiltWorker
class UpdateCheckWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val updateRepository: UpdateRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = try {
        updateRepository.checkForUpdate(silent = true)
        Result.success()
    } catch (e: Exception) {
        Result.retry()
    }
}
