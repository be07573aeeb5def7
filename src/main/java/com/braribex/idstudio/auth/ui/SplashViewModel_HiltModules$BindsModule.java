package com.braribex.idstudio.auth.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Installed in the ViewModel component so this binding exists once per ViewModel scope and feeds
 * the Hilt ViewModel map.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SplashViewModel_HiltModules$BindsModule {
    private SplashViewModel_HiltModules$BindsModule() {}

    /**
     * Adds SplashViewModel to the Hilt ViewModel map; the abstract method has no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel viewModel);
}
