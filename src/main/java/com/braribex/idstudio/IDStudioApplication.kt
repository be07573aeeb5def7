package com.braribex.idstudio

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

/**
 * The manifest's Application. Its component injects workerFactory in onCreate, and WorkManager
 * builds workers (UpdateCheckWorker) through it.
 */
class IDStudioApplication : HiltApplicationBase(), Configuration.Provider {
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
