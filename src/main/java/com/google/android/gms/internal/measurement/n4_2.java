/*
 * Builds the activity-retained component. Hilt first passes in the activity's
 * SavedStateHandleHolder, then calls build, which creates a JobHolder from the application
 * component and that holder. The setter must run before build.
 */
package com.google.android.gms.internal.measurement;

import com.braribex.idstudio.ActivityRetainedBuilder;
import com.braribex.idstudio.AppComponent;
import com.braribex.idstudio.JobHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * Builder of the activity-retained component, one per activity that survives configuration
 * changes.
 */
public final class n4_2 implements ActivityRetainedBuilder {
    public final AppComponent appComponent;
    /**
     * Stays null until the setter runs, and build refuses to proceed while it is null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public n4_2(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder fails here at the setter instead of surfacing later in build.
        Objects.requireNonNull(holder);
        this.savedStateHandleHolder = holder;
        // Returns this builder so the call can chain straight into build.
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never
        // called.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new JobHolder(appComponent, savedStateHandleHolder);
    }
}
