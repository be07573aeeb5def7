package com.braribex.idstudio

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.braribex.idstudio.update.worker.UpdateCheckWorker
import java.util.concurrent.TimeUnit

/**
 * The manifest's Application. Its component injects workerFactory in onCreate, and WorkManager
 * builds workers (UpdateCheckWorker) through it.
 */
class IDStudioApplication : HiltApplicationBase(), Configuration.Provider {
    /**
     * Must be injected before WorkManager reads workManagerConfiguration; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // super.onCreate must run first: the WorkManager call below reads
        // workManagerConfiguration, which needs workerFactory.
        super.onCreate()
        // The background update check, once a day; KEEP leaves the one already scheduled.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            UPDATE_CHECK_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<UpdateCheckWorker>(1, TimeUnit.DAYS).build()
        )
    }

    companion object {
        /**
         * The unique-work name; changing it schedules a second periodic job beside the one kept
         * under the old name.
         */
        const val UPDATE_CHECK_WORK = "update_check"
    }
}
