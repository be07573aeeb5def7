/*
 * Makes ProjectTabProxyViewModel available to Hilt's ViewModel factory through two multibinding
 * entries under the same lazy class key. One entry, in the ViewModel component, supplies the
 * injected instance. The other, in the activity-retained component, records the key.
 */
package com.braribex.idstudio.ui.project;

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

public final class ProjectTabProxyViewModel_HiltModules {
  private ProjectTabProxyViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds needs no method body, since Dagger passes the injected ProjectTabProxyViewModel
    // straight through as the map value.
    @Binds
    @IntoMap
    @LazyClassKey(ProjectTabProxyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProjectTabProxyViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProjectTabProxyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
