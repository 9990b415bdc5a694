/*
 * Hilt entry point for the splash fragment, installed in the fragment component. It declares no
 * accessors.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.SplashFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SplashFragment.class)
@GeneratedEntryPoint
public interface SplashEntryPoint {
}
