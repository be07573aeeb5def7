/*
 * Registers SplashViewModel with Hilt in two parts. One module adds the ViewModel to the map that
 * the ViewModel component supplies to the factory. The other adds its class key to the key set
 * bound at activity-retained scope, which tells the factory this ViewModel is injectable.
 */
package com.braribex.idstudio.auth.ui;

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

/**
 * Holder for the two Hilt modules of SplashViewModel; never instantiated.
 */
public final class SplashViewModel_HiltModules {
    private SplashViewModel_HiltModules() {}

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * The method has no body because Dagger fills the map entry with the SplashViewModel it
         * constructs for the component.
         */
        @Binds
        @IntoMap
        @LazyClassKey(SplashViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SplashViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoMap
        @LazyClassKey(SplashViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key's presence is used; true is simply the value stored against it.
            return true;
        }
    }
}
