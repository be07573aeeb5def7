package com.braribex.idstudio;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the view and view-with-fragment components; no view of the app is injected.
 */
public final class ViewComponentBuilderImpl implements ViewBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public final ViewComponentBuilderImpl view(View view) {
        this.view = view;
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public final HiltAppComponent build() {
        // Every build returns a new instance.
        return new HiltAppComponent();
    }
}
