package com.braribex.idstudio.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Installed in the ViewModel component so this binding exists once per ViewModel scope and feeds
 * the Hilt ViewModel map.
 */
@InstallIn(ViewModelComponent.class)
public abstract class HomeViewModel_HiltModules$BindsModule {
    private HomeViewModel_HiltModules$BindsModule() {}

    /**
     * Adds HomeViewModel to the Hilt ViewModel map; the abstract method has no body.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel viewModel);
}
