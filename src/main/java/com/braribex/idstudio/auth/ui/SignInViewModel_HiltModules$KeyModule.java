package com.braribex.idstudio.auth.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Installed at activity-retained scope so the key set is visible before any ViewModel component is
 * created.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class SignInViewModel_HiltModules$KeyModule {
    private SignInViewModel_HiltModules$KeyModule() {}

    /**
     * Marks SignInViewModel as a member of the Hilt ViewModel key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
