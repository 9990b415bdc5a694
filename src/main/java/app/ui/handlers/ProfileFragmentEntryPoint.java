/*
 * An empty Hilt entry-point interface installed in the fragment component for the profile
 * fragment; it declares no methods to expose.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.ProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ProfileFragment.class)
@GeneratedEntryPoint
public interface ProfileFragmentEntryPoint {
}
