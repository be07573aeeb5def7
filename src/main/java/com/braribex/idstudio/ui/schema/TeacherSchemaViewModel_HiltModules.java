/*
 * Declares the two Hilt entries that let TeacherSchemaViewModel be built by injection. The
 * ViewModel component maps its class key to the instance, and the activity-retained component
 * lists that key.
 */
package com.braribex.idstudio.ui.schema;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeacherSchemaViewModel_HiltModules {
  private TeacherSchemaViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // In this abstract binding the parameter type is the source and the ViewModel return type is
    // how it enters the map, so no implementation is written.
    @Binds
    @IntoMap
    @LazyClassKey(TeacherSchemaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeacherSchemaViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeacherSchemaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
