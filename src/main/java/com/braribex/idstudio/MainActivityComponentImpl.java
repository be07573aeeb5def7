/*
 * Is the activity-level injection component. It fills MainActivity's two repository fields from
 * app-scoped providers and hands out builders for the ViewModel, fragment and view components. The
 * ViewModel factory it returns combines the fixed key set below with a ViewModel component
 * builder, and that builder shares the same app and retained components held here.
 */
package com.braribex.idstudio;

import app.project.repository.PreferencesRepository;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

import updater.UpdateRepository;

/**
 * The activity component: injects MainActivity and hands out the ViewModel factory, whose keys are
 * the 13 ViewModels ViewModelComponent2 builds.
 */
public final class MainActivityComponentImpl extends MainActivityComponent {
    /**
     * Both fields are passed on to each ViewModel component builder, so ViewModels see the same
     * app-wide singletons and the same retained scope as the activity.
     */
    public final AppComponent appComponent;
    public final JobHolder retainedComponent;

    public MainActivityComponentImpl(AppComponent appComponent, JobHolder retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        // The provider is untyped, so get returns Object and the cast restores the field's type.
        activity.updateRepository = (UpdateRepository) appComponent.updateRepository.get();
        // The appSettings provider is what supplies the PreferencesRepository instance.
        activity.preferencesRepository = (PreferencesRepository) appComponent.appSettings.get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory from a fresh copy of the key set and a new ViewModel
        // component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, retainedComponent));
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Keys are stored as fully qualified class names and matched to a Class by its name on
        // lookup. Hilt's default factory only treats a ViewModel as injectable if its class is in
        // this set, so a ViewModel left off this list will not be built through the component. The
        // builder is sized to the exact number of entries.
        return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(13)
                .put("com.braribex.idstudio.ui.classlist.ClassListViewModel", true)
                .put("com.braribex.idstudio.ui.home.HomeViewModel", true)
                .put("com.braribex.idstudio.auth.ui.KeyEntryViewModel", true)
                .put("com.braribex.idstudio.ui.project.ProjectTabProxyViewModel", true)
                .put("com.braribex.idstudio.ui.project.ProjectViewModel", true)
                .put("com.braribex.idstudio.ui.settings.SettingsViewModel", true)
                .put("com.braribex.idstudio.auth.ui.SignInViewModel", true)
                .put("com.braribex.idstudio.auth.ui.SplashViewModel", true)
                .put("com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel", true)
                .put("com.braribex.idstudio.ui.schema.StudentSchemaViewModel", true)
                .put("com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel", true)
                .put("com.braribex.idstudio.ui.teacherlist.TeacherListViewModel", true)
                .put("com.braribex.idstudio.ui.schema.TeacherSchemaViewModel", true)
                .build());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call rather than a shared one.
        return new ViewModelComponentBuilderImpl(appComponent, retainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder receives this activity component, so fragment components are built
        // as its children.
        return new FragmentComponentBuilderImpl(this);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // The view builder is created without any reference to this component.
        return new ViewComponentBuilderImpl();
    }
}
