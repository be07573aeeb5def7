/*
 * Builds a Hilt activity component. The activity is set through activity(), then build() checks
 * that it was set and creates the component from the app component and the retained component held
 * since construction.
 */
package com.braribex.idstudio;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class ActivityComponentBuilderImpl implements ActivityBuilder {
    public final AppComponent appComponent;
    public final JobHolder retainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent appComponent, JobHolder retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // Null is refused here, so the check in build() only catches a builder on which activity()
        // was never called.
        Objects.requireNonNull(activity);
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // The activity is only checked for presence and is not handed to the new component.
        return new MainActivityComponentImpl(appComponent, retainedComponent);
    }
}
