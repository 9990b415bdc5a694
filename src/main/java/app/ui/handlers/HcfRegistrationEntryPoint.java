/*
 * An empty Hilt entry-point interface installed in the fragment component for the registration
 * fragment; it declares no methods to expose.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HcfRegistrationFragment.class)
@GeneratedEntryPoint
public interface HcfRegistrationEntryPoint {
}
