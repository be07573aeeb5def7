/*
 * Exposes TeacherListViewModel to Hilt's ViewModel factory with two entries under one lazy class
 * key. The ViewModel component holds the injected instance, and the activity-retained component
 * holds a presence marker.
 */
package com.braribex.idstudio.ui.teacherlist;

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

public final class TeacherListViewModel_HiltModules {
  private TeacherListViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // It is abstract because Binds needs no body, and Dagger reuses the injected
    // TeacherListViewModel as the ViewModel map value without a factory method.
    @Binds
    @IntoMap
    @LazyClassKey(TeacherListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeacherListViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeacherListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
