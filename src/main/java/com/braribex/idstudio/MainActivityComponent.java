/*
 * Abstract base for MainActivity's activity component. It injects MainActivity and exposes Hilt
 * entry points for building view and fragment components, creating Hilt ViewModels and supplying
 * the activity's default ViewModel factories. It declares no members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainActivityComponent implements ViewComponentManager.ViewComponentBuilderEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent, MainActivity_GeneratedInjector, GeneratedComponent {
}
