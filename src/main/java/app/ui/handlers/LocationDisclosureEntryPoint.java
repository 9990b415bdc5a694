/*
 * Hilt entry point for the location disclosure fragment, installed in the fragment component. It
 * declares no accessors.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.LocationDisclosureFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LocationDisclosureFragment.class)
@GeneratedEntryPoint
public interface LocationDisclosureEntryPoint {
}
