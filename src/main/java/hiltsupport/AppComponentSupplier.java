/*
 * Builds the dependency component on demand: get casts the stored application to Context, wraps it
 * in an ApplicationContextModule and constructs an ApplicationComponent from that module.
 */
package hiltsupport;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.di.ApplicationComponent;

/**
 * Supplies the application's singleton component to Hilt's ApplicationComponentManager. The kind
 * is the merged-lambda tag App passes (7); this supplier has no other role.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final int kind;
    /**
     * Typed as Object; get casts it to Context, so any other value fails with ClassCastException
     * on the first get.
     */
    public final Object application;

    public AppComponentSupplier(int kind, Object application) {
        this.kind = kind;
        this.application = application;
    }

    /**
     * Each call constructs a new component and nothing here caches it, so a single shared instance
     * holds only if get is called once.
     */
    @Override
    public final Object get() {
        // The component is built around the application context, which every binding that needs
        // a Context reads through ApplicationContextModule.
        return new ApplicationComponent(new ApplicationContextModule((Context) application));
    }
}
