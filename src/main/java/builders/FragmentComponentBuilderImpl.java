/*
 * Collects a fragment and its three parent components, then builds the Hilt fragment component
 * from them. The parent fields are public and are set from outside, and fragment must be called
 * before build.
 */
package builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;

/**
 * Builds the fragment component; ActivityComponentImpl sets the three parent components before
 * handing the builder out.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public ApplicationComponent singletonComponent;
    public ActivityRetainedComponentImpl activityRetainedComponent;
    public ActivityComponentImpl activityComponent;
    public Fragment fragment;

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Calling getClass() on the argument throws NullPointerException for a null fragment
        // before anything is stored.
        fragment.getClass();
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException if fragment() was never called; only the three parents are
        // passed to the component, not the fragment itself.
        dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
