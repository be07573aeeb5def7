/*
 * Builds update-check workers whose repository comes from the provider's app component.
 */
package com.braribex.idstudio;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.braribex.idstudio.update.worker.UpdateCheckWorker;

import factory.UpdateCheckWorkerFactory;

import updater.UpdateRepository;

public final class ComponentHolder implements UpdateCheckWorkerFactory {
    public final ComponentProvider provider;

    public ComponentHolder(ComponentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final UpdateCheckWorker create(Context context, WorkerParameters parameters) {
        // The repository is fetched through updateRepository.get() on each create call, while
        // context and parameters pass straight through.
        return new UpdateCheckWorker(context, parameters, (UpdateRepository) provider.appComponent.updateRepository.get());
    }
}
