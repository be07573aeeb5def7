/*
 * Makes HomeViewModel available through Hilt's view-model factory. A ViewModelComponent module
 * contributes its provider to the view-model map, and an ActivityRetainedComponent module
 * contributes its class key to the key set. Both use the same lazy class key so the two entries
 * line up.
 */
package com.braribex.idstudio.ui.home;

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
 * Holder for the two Hilt modules of HomeViewModel; never instantiated.
 */
public final class HomeViewModel_HiltModules {
    private HomeViewModel_HiltModules() {}

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Binds rather than provides: Hilt builds HomeViewModel from its own injected constructor
         * and only exposes it as a ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(HomeViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}

        /**
         * Only the key's presence is read; the returned true is never inspected.
         */
        @Provides
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
