/*
 * An empty component that implements both Hilt's view and view-with-fragment component types and
 * has no bindings of its own.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
