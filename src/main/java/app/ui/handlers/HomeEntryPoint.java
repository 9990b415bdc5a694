package app.ui.handlers;

import com.gallatro.mobile.ui.HomeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point generated for HomeFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeEntryPoint {}
