/*
 * Connects StudentDetailViewModel to Hilt's ViewModel factory. BindsModule, installed in the
 * ViewModel component, supplies the injected object under its class key. KeyModule, installed in
 * the activity-retained component, lists that key, and both use LazyClassKey with the same class.
 */
package com.braribex.idstudio.ui.studentdetail;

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

public final class StudentDetailViewModel_HiltModules {
  private StudentDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // This is a pure type binding with no body to maintain, as Dagger forwards the
    // StudentDetailViewModel it already knows how to inject.
    @Binds
    @IntoMap
    @LazyClassKey(StudentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StudentDetailViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Adds the key to the activity-retained key map; true is only a marker value.
    @Provides
    @IntoMap
    @LazyClassKey(StudentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
