/*
 * Binds UpdateCheckWorkerFactory as the WorkerAssistedFactory in the application-wide singleton
 * component, and OriginatingElement ties this module to UpdateCheckWorker for Hilt's processing.
 */
package com.braribex.idstudio.update.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import factory.UpdateCheckWorkerFactory;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = UpdateCheckWorker.class)
public interface UpdateCheckWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(UpdateCheckWorkerFactory factory);
}
