/*
 * Base Application that owns the app-wide Hilt component manager and injects the application
 * itself once, in onCreate, before super.onCreate runs.
 */
package com.braribex.idstudio;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import lambdas.ComponentSupplierLambda;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {
    /**
     * Created with the application; the manager builds the component from ComponentSupplierLambda,
     * which receives this application, when generatedComponent is first requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplierLambda(this, 7));
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to one pass. Running it before super.onCreate means injected
        // fields are already set for anything that super.onCreate triggers.
        if (!(this.injected)) {
            this.injected = true;
            ((IDStudioApplication_GeneratedInjector)generatedComponent()).injectIDStudioApplication((IDStudioApplication) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
