/*
 * Declares an empty Hilt entry point installed in FragmentComponent, recording LoginFragment as
 * its originating class; it adds no accessors.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.LoginFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = FragmentComponent.class)
@OriginatingElement(topLevelClass = LoginFragment.class)
@GeneratedEntryPoint
public interface LoginEntryPoint {

}
