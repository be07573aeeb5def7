/*
 * Base activity that ties a ComponentActivity to Hilt. A lazily created ActivityComponentManager
 * supplies the component, which injects the activity and backs the default ViewModel factory. The
 * constructor registers the listener that triggers injection. onCreate fetches the
 * SavedStateHandleHolder from the manager and onDestroy clears it, so onCreate must have run
 * before onDestroy.
 */
package com.braribex.idstudio;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager built under the lock is seen fully constructed by other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltActivityBase() {
        // The cast requires every subclass to be a MainActivity; any other subclass fails here
        // with ClassCastException.
        addOnContextAvailableListener(new ContextAvailableListener((MainActivity) this, 0));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the locked
        // recheck lets only one of several concurrent first callers build the manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Depends on onCreate having assigned savedStateHandleHolder.
        savedStateHandleHolder.clear();
    }
}
