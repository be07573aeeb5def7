/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a ViewModelComponent2 bound to
 * the AppComponent and JobHolder given at construction.
 */
package com.braribex.idstudio;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelBuilder {
  public final AppComponent appComponent;

  public final JobHolder activityBuilder;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(AppComponent appComponent, JobHolder activityBuilder) {
    this.appComponent = appComponent;
    this.activityBuilder = activityBuilder;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null is rejected at once with NullPointerException; a later call replaces the stored handle,
    // and the builder itself is returned for chaining.
    Objects.requireNonNull(handle);
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    Objects.requireNonNull(lifecycle);
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // Both setters must have run, in either order, before build; a missing value makes
    // checkBuilderRequirement throw IllegalStateException naming its type.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponent2(appComponent, activityBuilder);
  }
}
