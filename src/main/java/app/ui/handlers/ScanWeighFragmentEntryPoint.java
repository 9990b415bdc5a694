/*
 * Hilt entry point for the scan-and-weigh fragment, installed in the fragment component. It
 * declares no accessors.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.ScanWeighFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ScanWeighFragment.class)
@GeneratedEntryPoint
public interface ScanWeighFragmentEntryPoint {
}
