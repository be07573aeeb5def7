/*
 * Builds a fragment component that delegates to its parent activity component. fragment() records
 * the fragment. build() requires that it was set, then returns an anonymous component. That
 * component takes its ViewModel factory from the activity component and returns a new
 * ViewComponentBuilderImpl on every request for a view builder.
 */
package com.braribex.idstudio;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * No fragment of the app is injected, so the fragment component only hands on its activity's
 * ViewModel factory and view builder.
 */
public final class FragmentComponentBuilderImpl implements FragmentBuilder {
    public final MainActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(MainActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Null is refused at once. build() throws IllegalStateException if fragment() was never
        // called at all.
        Objects.requireNonNull(fragment);
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentBase() {
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Fragments use their activity component's factory, so their ViewModels are built
                // from the same bindings as the activity's.
                return activityComponent.getHiltInternalFactoryFactory();
            }

            @Override
            public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
                return new ViewComponentBuilderImpl();
            }
        };
    }
}
