package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.internal.Preconditions;

public final class ViewBuilder implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    // Serves both builder interfaces; the component implements both component types.
    @Override
    public final ViewComponentImpl build() {
        // The view is checked but not passed on, and the built component keeps no state.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }

    // Serves both builder interfaces; this builder implements both builder types.
    @Override
    public final ViewBuilder view(View view) {
        // getClass() throws NullPointerException on null, so a null view fails here rather than in
        // build().
        view.getClass();
        this.view = view;
        return this;
    }
}
