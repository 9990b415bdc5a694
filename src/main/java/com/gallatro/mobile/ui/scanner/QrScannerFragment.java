/*
 * Runs the scan-and-weigh camera screen. onViewCreated wires the buttons, starts one collector per
 * view-model stream tied to the view's lifecycle, and then either starts the camera or asks for
 * the camera permission. initCameraProvider binds a single-thread frame analyzer to the back
 * camera. onCodeScanned takes a code, puts the UI into its success state and passes the code to
 * the activity-scoped view model. The binding field is the shared gate: callbacks that arrive
 * after onDestroyView find it null and stop.
 */
package com.gallatro.mobile.ui.scanner;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.pickup.BagScanViewModel;
import app.scale.ScaleReading;
import app.scanner.QrScannerFragmentBase;
import app.scanner.ScanAnalyzer;
import app.scanner.ScannerCallbacks;
import app.scanner.ScannerClickListener;
import app.scanner.ScannerStateObserver;
import app.scanner.ScannerViewModelGetter;
import app.update.ActionFunction;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ScannerFragmentBinding;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * QR scanner over the scan-and-weigh screen: the camera reads a bag's code (ML Kit, with ZXing
 * on the same frame as fallback), the scale's weight and the GPS fix are shown, and Save adds
 * the bag to the session of the activity's {@link BagScanViewModel}.
 */
@AndroidEntryPoint
public final class QrScannerFragment extends QrScannerFragmentBase {
    /**
     * Non-null only between onViewCreated and onDestroyView; the camera listener and onCodeScanned
     * return early while it is null.
     */
    public ScannerFragmentBinding binding;
    public Camera camera;
    public boolean torchEnabled;
    public ScanAnalyzer qrAnalyzer;
    /** The last code read, null while nothing is scanned. */
    public String lastScannedValue;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, taken when lastScannedValue was set.
     */
    public long lastScanTime;
    /**
     * Runs frame analysis off the main thread; it is created on the first camera bind, reused by
     * later binds, and shut down and cleared in onDestroyView.
     */
    public ExecutorService analysisExecutor;

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created; the grant result goes to a ScannerCallbacks bound to this fragment.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ScannerCallbacks(this));

    /**
     * The activity is the owner, so every call returns the same instance, which the activity's
     * other fragments share and which outlives this view.
     */
    public final BagScanViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(BagScanViewModel.class);
    }

    public final BagScanViewModel getScannerViewModel() {
        return getViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ScannerFragmentBinding.bind(view);
        ViewCompat.setOnApplyWindowInsetsListener(view, new ScannerCallbacks(this));
        binding.btnTorch.setOnClickListener(new ScannerClickListener(this, 1));
        binding.successOverlay.setOnClickListener(new ScannerClickListener(this, 2));
        binding.btnSave.setOnClickListener(new ScannerClickListener(this, 3));
        binding.permissionDenied.setOnClickListener(new ScannerClickListener(this, 4));

        ScannerStateObserver weightObserver = new ScannerStateObserver(this, 0);
        // Flow 0 carries ScaleReading values, and only weightKg reaches observer 0.
        collect((Flow) new ScannerViewModelGetter(this, 0).invoke(),
                (value, c) -> weightObserver.emit(((ScaleReading) value).weightKg, c));
        collect((Flow) new ScannerViewModelGetter(this, 1).invoke(), new ScannerStateObserver(this, 1));
        collect((Flow) new ScannerViewModelGetter(this, 2).invoke(), new ScannerStateObserver(this, 2));
        ScannerStateObserver saveObserver = new ScannerStateObserver(this, 3);
        // Observer 3 learns only whether a code is held: a non-null scannedCode gives true, null
        // gives false.
        collect(getViewModel().scannedCode, (value, c) -> saveObserver.emit(value != null, c));

        // With the permission already granted, the camera starts at once; otherwise the launcher
        // asks and its callback handles the answer.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            initCameraProvider();
        } else {
            cameraPermissionLauncher.launch("android.permission.CAMERA");
        }
    }

    private void collect(Flow flow, FlowCollector collector) {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed, and a recreated view starts fresh collectors.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> flow.collect(collector, (Continuation) c));
    }

    /** Binds the camera's frame analysis to the view's lifecycle once the provider is ready. */
    public final void initCameraProvider() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main thread, possibly after the view is gone, which is why
        // binding is checked first.
        future.addListener(() -> {
            if (binding == null) {
                return;
            }
            try {
                ProcessCameraProvider provider = future.get();
                if (analysisExecutor == null) {
                    analysisExecutor = Executors.newSingleThreadExecutor();
                }
                // Each bind replaces any earlier analyzer, and onCodeScanned pauses whichever one
                // is current.
                qrAnalyzer = new ScanAnalyzer(new ActionFunction(10, this));
                // KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so
                // a slow decode never builds a backlog.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                analysis.setAnalyzer(analysisExecutor, qrAnalyzer);
                // Unbinding first stops a repeat call from binding on top of earlier use cases.
                provider.unbindAll();
                camera = provider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, analysis);
            } catch (Exception e) {
                // Any failure, whether from future.get or from binding, shows the
                // permission-denied view instead.
                binding.permissionDenied.setVisibility(View.VISIBLE);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * A code read by the analyzer: the camera pauses on the success view and the view model
     * checks and looks up the code.
     */
    public final void onCodeScanned(String qrCode) {
        if (binding == null) {
            return;
        }
        lastScannedValue = qrCode;
        lastScanTime = System.currentTimeMillis();
        // qrAnalyzer is still null if the camera never bound, and this check covers that path.
        if (qrAnalyzer != null) {
            qrAnalyzer.paused = true;
        }
        binding.scannerOverlay.setSuccessState(true);
        binding.successOverlay.setVisibility(View.VISIBLE);
        binding.scanFrame.setVisibility(View.GONE);
        // The view model hears of the code only after the UI already shows success.
        getViewModel().onQrScanned(qrCode);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes late callbacks bail out, and camera is dropped because its
        // lifecycle owner is gone.
        binding = null;
        camera = null;
        if (analysisExecutor != null) {
            // shutdown lets a running analysis finish but takes no new frames; clearing the field
            // makes the next bind create a new executor.
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }
    }
}
