/*
 * Marker interface with no methods, installed into the Hilt fragment component and tied to
 * QrScannerFragment as its originating class.
 */
package app.scanner;

import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = QrScannerFragment.class)
@GeneratedEntryPoint
public interface ScannerEntryPoint {
}
