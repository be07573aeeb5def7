package com.braribex.idstudio;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builder of the service component; no service of the app is injected.
 */
public final class FetchClassesContinuation implements ServiceBuilder {
    public Service service;

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    /**
     * The stored service is ignored; every call returns a new HiltAppComponent.
     */
    @Override
    public final HiltAppComponent build() {
        return new HiltAppComponent();
    }
}
