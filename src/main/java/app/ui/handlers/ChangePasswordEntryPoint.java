package app.ui.handlers;

import com.gallatro.mobile.ui.ChangePasswordFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point generated for ChangePasswordFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ChangePasswordFragment.class)
@GeneratedEntryPoint
public interface ChangePasswordEntryPoint {}
