/*
 * Collects a flow of ProfileState values and passes each one to MainActivity.bindUpdateState.
 * Equality and hashing are based on a key built around the activity, so collectors for the same
 * activity can be recognized as the same.
 */
package app.di;

import com.gallatro.mobile.MainActivity;

import kotlin.Function;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import internal.ScopeKey;
import internal.ScopeKeyImpl;

import app.update.ProfileState;

/**
 * Passes each collected {@link ProfileState} to the activity.
 */
public final class UiStateCollector implements FlowCollector, ScopeKey {
    public final MainActivity activity;

    @Override
    public final Function getKey() {
        return new ScopeKeyImpl(activity);
    }

    @Override
    public final int hashCode() {
        return getKey().hashCode();
    }

    /**
     * Any object that is both a FlowCollector and a ScopeKey is compared by key alone; hashCode
     * uses the same key, which keeps the two consistent.
     */
    @Override
    public final boolean equals(final Object other) {
        if (other instanceof FlowCollector &&
                other instanceof ScopeKey) {

            return getKey().equals(((ScopeKey) other).getKey());
        } else {
            return false;
        }
    }

    public UiStateCollector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // A value other than ProfileState fails the cast with ClassCastException; Unit is returned
        // straight away, so emit never suspends.
        ProfileState profileState = (ProfileState) object;
        activity.bindUpdateState(profileState);
        return Unit.INSTANCE;
    }
}
