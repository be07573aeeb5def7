/*
 * Registers TeacherDetailViewModel with Hilt through a ViewModel-scoped binding of the instance
 * and an activity-retained entry for its class key, both keyed lazily by the same class.
 */
package com.braribex.idstudio.ui.teacherdetail;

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

public final class TeacherDetailViewModel_HiltModules {
  private TeacherDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeacherDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeacherDetailViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // No instances are made, because the static provider is called directly.
    private KeyModule() {
    }

    // This is a marker entry only: what matters is the key it is stored under, not the returned
    // true.
    @Provides
    @IntoMap
    @LazyClassKey(TeacherDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
