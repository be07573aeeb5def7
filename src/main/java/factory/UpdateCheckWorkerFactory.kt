package factory

import androidx.hilt.work.WorkerAssistedFactory
import com.braribex.idstudio.update.worker.UpdateCheckWorker

/**
 * Builds UpdateCheckWorker with its injected repository; the worker factory finds it by the
 * worker's class name.
 */
interface UpdateCheckWorkerFactory : WorkerAssistedFactory<UpdateCheckWorker>
