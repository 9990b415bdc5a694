/*
 * Empty Hilt entry point installed in the fragment component and tied to PermissionsFragment; it
 * declares no methods.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.PermissionsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PermissionsFragment.class)
@GeneratedEntryPoint
public interface PermissionsEntryPoint {
}
