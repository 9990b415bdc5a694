/*
 * Handles the scanner screen's buttons with one listener type, chosen by kind. Kind 0 navigates
 * up, 1 toggles the torch, and 2 resets the fragment, the analyzer and the view model so scanning
 * resumes. Kind 3 tries to add the scanned bag, and any other value opens the app's page in system
 * settings. Each case reads and writes state held on QrScannerFragment and its BagScanViewModel.
 */
package app.scanner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import databinding.ScannerFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import app.pickup.BagScanViewModel;
import app.pickup.BatchIdle;

import androidx.navigation.fragment.NavHostFragment;

/* Click listeners for the scanner screen */
public final class ScannerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick the cases below; every other value falls through to the settings case.
     */
    public final int kind; // which button this listener handles
    public final QrScannerFragment fragment;

    public ScannerClickListener(QrScannerFragment fragment, int kind_) {
        this.kind = kind_;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            /* Back button */
            case 0 -> {
                QrScannerFragment fragment_ = fragment;
                Intrinsics.checkNotNullParameter(fragment_, "this$0");
                NavHostFragment.findNavController(fragment_).navigateUp();
                return;
            }

            /* Torch toggle */
            case 1 -> {
                QrScannerFragment fragment_ = fragment;
                androidx.camera.core.Camera camera = fragment_.camera;
                // Before a camera is bound the click does nothing; otherwise the flag flips first,
                // and both the torch and the icon follow its new value.
                if (camera != null) {
                    fragment_.torchEnabled = !fragment_.torchEnabled;
                    camera.getCameraControl().enableTorch(fragment_.torchEnabled);
                    ScannerFragmentBinding binding = fragment_.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.btnTorch.setImageResource(fragment_.torchEnabled ?
                            R.drawable.ic_flashlight_on : R.drawable.ic_flashlight_off);
                }
                return;
            }

            /* .btnRescan — clear state, resume live camera */
            case 2 -> {
                QrScannerFragment fragment_ = fragment;
                fragment_.lastScannedValue = null;
                fragment_.lastScanTime = 0L;
                ScannerFragmentBinding binding = fragment_.binding;
                Intrinsics.checkNotNull(binding);
                // The overlay leaves its success state, and the scan frame returns in place of the
                // success overlay.
                binding.scannerOverlay.setSuccessState(false);
                ScannerFragmentBinding binding2 = fragment_.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.successOverlay.setVisibility(View.GONE);
                ScannerFragmentBinding binding3 = fragment_.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.scanFrame.setVisibility(View.VISIBLE);
                // The fragment's and the analyzer's lastScanTime both go to zero, so the
                // analyzer's 1200 ms cooldown passes on the very next frame; clearing paused lets
                // frames be analysed again.
                ScanAnalyzer analyzer = fragment_.qrAnalyzer;
                if (analyzer != null) {
                    analyzer.lastScanTime = 0L;
                }
                if (analyzer != null) {
                    analyzer.paused = false;
                }
                BagScanViewModel viewModel = fragment_.getScannerViewModel();
                kotlinx.coroutines.flow.MutableStateFlow batchState = viewModel.batchState;
                // The batch state returns to idle, and the scanned code, bag details and message
                // are cleared.
                batchState.setValue(BatchIdle.INSTANCE);
                viewModel.scannedCode.setValue(null);
                viewModel.bagDetails.setValue(null);
                viewModel.scanMessage.setValue(null);
                return;
            }

            /* Add the scanned bag */
            case 3 -> {
                QrScannerFragment fragment_ = fragment;
                BagScanViewModel bagScanViewModel_ = fragment_.getScannerViewModel();
                // addBag() decides the outcome: on true a toast confirms and the screen closes; on
                // false a toast asks the user to check weight and GPS, and the scanner stays open.
                if ((bagScanViewModel_.addBag())) {
                    Toast.makeText(fragment_.requireContext(), "Bag added to session", Toast.LENGTH_SHORT).show();
                    (NavHostFragment.findNavController(fragment_)).navigateUp();
                } else {
                    Toast.makeText(fragment_.requireContext(), "Cannot add bag - check weight and GPS", Toast.LENGTH_SHORT).show();
                }
            }

            /* permissionDenied — open App Settings */
            default -> {
                Fragment hostFragment = fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI has the form package:<this app's package name>, which opens this
                // app's details page in system settings.
                intent.setData(Uri.fromParts("package", hostFragment.requireContext().getPackageName(), null));
                hostFragment.startActivity(intent);
                return;
            }
        }
    }
}
