/*
 * Keeps the per-activity retained scope. It holds one ActivityRetainedLifecycle for as long as
 * this component lives, and it creates builders for activity components that share its app
 * component and itself.
 */
package com.braribex.idstudio;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The activity-retained component: one retained lifecycle for its activity, and the builder of the
 * activity component.
 */
public final class JobHolder extends ActivityRetainedComponentBase {
    public final AppComponent appComponent;
    public final Provider retainedLifecycle;

    public JobHolder(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        // DoubleCheck creates the lifecycle from the factory on the first get and returns that
        // same instance on every later get, so every caller of getActivityRetainedLifecycle sees
        // one lifecycle.
        this.retainedLifecycle = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call gives a new builder, which gets both the app component and this retained
        // component so the activity component it builds can reach bindings from both scopes.
        return new ActivityComponentBuilderImpl(appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) retainedLifecycle.get();
    }
}
