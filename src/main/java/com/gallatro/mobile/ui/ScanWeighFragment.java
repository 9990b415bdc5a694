/*
 * Runs a bag collection session: the view model comes lazily through ViewModelLazy, and
 * onViewCreated binds the views, wires click handlers by case number and launches one
 * view-lifecycle coroutine per view model flow, each feeding a ScanWeighObserver case. Connecting
 * the scale goes through startScaleSearch, which needs Bluetooth on and, via the two launchers,
 * the permissions; picking a device leads to observeConnectionState and watchConnectionTimeout,
 * whose jobs resetScan cancels. Capturing a bag requires a connected scale and then opens the QR
 * scanner destination. The Hilt members at the end supply the wrapped context, inject
 * permissionHelper and provide the view model factory.
 */
package com.gallatro.mobile.ui;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import com.gallatro.mobile.R;

import java.util.ArrayList;

import app.databinding.ScanWeighBinding;
import app.di.FragmentComponentImpl;
import app.location.PermissionHelper;
import app.pickup.BagScanViewModel;
import app.pickup.ErrorResult;
import app.scale.BluetoothScaleManager;
import app.scale.ConnectionState;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.DeviceListObserver;
import app.ui.handlers.FragmentItemClickListener;
import app.ui.handlers.ScanWeighClickListener;
import app.ui.handlers.ScanWeighDialogListener;
import app.ui.handlers.ScanWeighFragmentArgs;
import app.ui.handlers.ScanWeighFragmentEntryPoint;
import app.ui.handlers.ScanWeighFragmentProvider;
import app.ui.handlers.ScanWeighObserver;
import app.update.ActionFunction;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import listadapters.BagAdapter;

/**
 * Scan and weigh screen, for an HCF collection or, with the eventType argument
 * CBWTF_VERIFICATION, the verification at the plant. The Bluetooth scale is found and connected
 * from here, bags are scanned on the QR scanner screen, and the session's bags are submitted as
 * one batch. The view model is the activity's, so the scanner screen adds to the same session.
 */
@AndroidEntryPoint
public final class ScanWeighFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once in initializeComponentContext; getContext returns it.
     */
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile for the double-checked locking in componentManager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Lets both onAttach overloads call inject while the fields are filled only once.
     */
    public boolean injected = false;

    /**
     * Filled by inject during onAttach; read it through getPermissionHelper.
     */
    public PermissionHelper permissionHelper;
    /**
     * Bound in onViewCreated and nulled in onDestroyView; updateTotals and captureWeight use it
     * without a null check, so they must only run while the view exists.
     */
    public ScanWeighBinding binding;
    public final ViewModelLazy viewModel;
    /** The navigation arguments, read as {@link ScanWeighFragmentArgs}. */
    public final kotlin.Lazy args;
    public ListAdapter bagAdapter;

    /** Collects the link state after a device is picked; cancelled once it connects or fails. */
    public Job scaleJob;
    /** The 30 second wait on a connection attempt. */
    public Job connectionObserverJob;
    /**
     * Dismissed and nulled by the timeout; resetScan clears the reference without dismissing it.
     */
    public Dialog connectingDialog;
    /** The device list dialog; its message tells how many devices were found. */
    public AlertDialog scanDialog;
    public AlertDialog deviceListDialog;

    /** Enabled while the session holds bags, so leaving asks first. */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Leave is handled by ScanWeighDialogListener case 1; Stay only closes the dialog.
            new AlertDialog.Builder(requireContext())
                    .setTitle("Leave this session?")
                    .setMessage("The bags added so far have not been submitted and will be discarded.")
                    .setPositiveButton("Leave", new ScanWeighDialogListener(ScanWeighFragment.this, 1))
                    .setNegativeButton("Stay", null)
                    .show();
        }
    };

    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<Intent> enableBluetoothLauncher;

    public ScanWeighFragment() {
        // The layout goes to the Fragment constructor, which inflates it; onViewCreated then binds
        // the existing view.
        super(R.layout.fragment_scan_weigh);
        // ViewModelLazy takes the store, factory and extras producers in that order, here provider
        // cases 0, 2 and 1.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(BagScanViewModel.class),
                new ScanWeighFragmentProvider(this, 0), new ScanWeighFragmentProvider(this, 2),
                new ScanWeighFragmentProvider(this, 1));
        // The arguments are read from the fragment's bundle, supplied by provider case 3, on first
        // access.
        this.args = new NavArgsLazy(JvmClassMappingKt.getKotlinClass(ScanWeighFragmentArgs.class),
                new ScanWeighFragmentProvider(this, 3));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Any permission refused blocks the scale search.
            if (result.containsValue(Boolean.FALSE)) {
                Toast.makeText(requireContext(), "Permissions needed for scan/weight", Toast.LENGTH_LONG).show();
            } else {
                // An empty result, with nothing requested, contains no false value and so also
                // starts the search.
                startScaleSearch();
            }
        });
        // The activity's result code is ignored; Bluetooth is rechecked directly, so it only
        // matters whether the adapter is on now.
        this.enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            BluetoothAdapter adapter = bluetoothAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                Toast.makeText(requireContext(), "Bluetooth is required to connect scale", Toast.LENGTH_SHORT).show();
            } else {
                startScaleSearch();
            }
        });
    }

    public final BagScanViewModel getViewModel() {
        return (BagScanViewModel) viewModel.getValue();
    }

    /** getViewModel under the name the Kotlin handlers use. */
    public final BagScanViewModel scanViewModel() {
        return getViewModel();
    }

    public final PermissionHelper getPermissionHelper() {
        PermissionHelper helper = this.permissionHelper;
        if (helper == null) {
            // Reading before inject has run throws Kotlin's UninitializedPropertyAccessException.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        return helper;
    }

    /** True on the verification screen (eventType CBWTF_VERIFICATION). */
    public final boolean isVerificationMode() {
        // equals on the constant tolerates a null eventType, which counts as a normal collection.
        return "CBWTF_VERIFICATION".equals(((ScanWeighFragmentArgs) args.getValue()).eventType);
    }

    /** The id this device records bag events under. */
    public final String getDeviceId() {
        // Read from Settings.Secure on every call; requireContext throws when the fragment is
        // detached.
        return Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void provideClickFeedback(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** Capture is possible only with the scale connected. */
    public static void updateScaleStatus(ScanWeighFragment fragment, ConnectionState state) {
        // Static so the handlers can call it; emissions arriving after the view is gone are
        // dropped.
        if (fragment.binding == null) {
            return;
        }
        // Only CONNECTED sends true to observer case 8; CONNECTING and every other state send
        // false.
        new ScanWeighObserver(fragment, 8).emit(state == ConnectionState.CONNECTED, null);
    }

    /** The session's totals: submit is possible once a bag is in it. */
    public final void updateTotals(int totalBags, double totalWeight) {
        // updateTotals(3, 12.5) enables submit through observer case 9 and sets "3 bags, 12.500
        // kg"; zero bags sends false.
        new ScanWeighObserver(this, 9).emit(totalBags > 0, null);
        // String.format without a locale uses the device's, so the decimal separator can be a
        // comma.
        binding.submitButton.setContentDescription(totalBags + " bags, " + String.format("%.3f", totalWeight) + " kg");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding = ScanWeighBinding.bind(view);
        // ActionFunction case 9 is the action each bag row triggers.
        BagAdapter adapter = new BagAdapter(new ActionFunction(9, this));
        this.bagAdapter = adapter;
        binding.bagList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.bagList.setAdapter(adapter);
        binding.submitButton.setText(isVerificationMode() ? R.string.verify : R.string.submit);

        // The status text and the dot share click case 0.
        binding.scaleStatusText.setOnClickListener(new ScanWeighClickListener(this, 0));
        binding.scaleStatusDot.setOnClickListener(new ScanWeighClickListener(this, 0));
        binding.captureButton.setOnClickListener(new ScanWeighClickListener(this, 3));
        binding.qrPlaceholder.setOnClickListener(new ScanWeighClickListener(this, 4));
        binding.scanResultView.setOnClickListener(new ScanWeighClickListener(this, 5));
        // The outcome of submit comes back through batchState, collected by observer case 1.
        binding.submitButton.setOnClickListener(v -> {
            provideClickFeedback(v);
            getViewModel().submit();
        });
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        BagScanViewModel vm = getViewModel();
        collect(vm.scaleState, new ScanWeighObserver(this, 0));
        collect(vm.batchState, new ScanWeighObserver(this, 1));
        ScanWeighObserver feedback = new ScanWeighObserver(this, 2);
        // Only an ErrorResult passes its message to observer case 2; every other result reaches it
        // as null.
        collect(vm.scanResult, (value, c) -> feedback.emit(value instanceof ErrorResult ? ((ErrorResult) value).message : null, c));
        collect(vm.getWeight(), new ScanWeighObserver(this, 3));
        collect(vm.errorState, new ScanWeighObserver(this, 4));
        collect(vm.scannedCode, new ScanWeighObserver(this, 5));
        collect(vm.scanMessage, new ScanWeighObserver(this, 6));
        collect(vm.getGpsStatus(), new ScanWeighObserver(this, 7));
        collect(vm.pickupSession, new ScanWeighObserver(this, 10));
    }

    /** Collects a flow into an observer for as long as the view lives. */
    private Job collect(Flow flow, FlowCollector collector) {
        // The coroutine runs in the view lifecycle's scope, so it is cancelled at onDestroyView;
        // it keeps collecting while the view is stopped, since nothing pauses it.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> flow.collect(collector, (Continuation) c));
    }

    /** Follows the link state after a device is picked (see ScanWeighObserver's last case). */
    public final Job observeConnectionState() {
        // resetScan cancels the jobs kept in scaleJob and connectionObserverJob, so the returned
        // job has to be stored there for the collection to stop.
        return collect(getViewModel().getConnectionState(), new ScanWeighObserver(this, 11));
    }

    /** Gives up on a connection attempt still pending after 30 seconds. */
    public final Job watchConnectionTimeout() {
        // The coroutine only waits 30000 ms; the check happens in the completion handler.
        Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> DelayKt.delay(30000L, (Continuation) c));
        job.invokeOnCompletion(cause -> {
            // cause is null only when the wait ran its full length; a cancel from resetScan or the
            // view's end skips the timeout, and so does a state that has already left CONNECTING.
            if (cause == null && getViewModel().getConnectionState().getValue() == ConnectionState.CONNECTING) {
                if (connectingDialog != null) {
                    connectingDialog.dismiss();
                }
                connectingDialog = null;
                Toast.makeText(requireContext(), "Connection timed out. Try again. [BT-005]", Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        });
        return job;
    }

    private BluetoothAdapter bluetoothAdapter() {
        // getSystemService may return null, and getAdapter is null on hardware without Bluetooth;
        // both reach the "not available" toast.
        BluetoothManager manager = (BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    /**
     * Opens the device list and starts a scale search; with Bluetooth off the user is asked to
     * switch it on first.
     */
    public final void startScaleSearch() {
        BluetoothAdapter adapter = bluetoothAdapter();
        if (adapter == null) {
            Toast.makeText(requireContext(), "Bluetooth is not available on this device", Toast.LENGTH_LONG).show();
            return;
        }
        // The Turn on button is handled by ScanWeighDialogListener case 0; Cancel only closes the
        // dialog.
        if (!adapter.isEnabled()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle("Bluetooth is off")
                    .setMessage("Turn on Bluetooth to connect the scale.")
                    .setPositiveButton("Turn on", new ScanWeighDialogListener(this, 0))
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }
        // DeviceListObserver fills devices and labels together, so a list position indexes both;
        // click case 1 gets devices to map the tapped row to a device.
        ArrayList devices = new ArrayList();
        ArrayList labels = new ArrayList();
        ArrayAdapter listAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, labels);
        ListView listView = new ListView(requireContext());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new FragmentItemClickListener(devices, 1, this));
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Connect scale")
                .setMessage("Scanning for nearby devices...")
                .setView(listView)
                .setPositiveButton("Scan again", null)
                .setNegativeButton("Cancel", null)
                .create();
        // Assumes the view model's scaleService is a BluetoothScaleManager; the cast throws
        // otherwise.
        Job listJob = collect(((BluetoothScaleManager) getViewModel().scaleService).statusFlow,
                new DeviceListObserver(devices, labels, listAdapter, listView, this, 0));
        // Closing the dialog, by Cancel or otherwise, stops the collection so the list is no
        // longer updated.
        dialog.setOnDismissListener(d -> listJob.cancel(null));
        this.scanDialog = dialog;
        // Both fields refer to the same dialog.
        this.deviceListDialog = dialog;
        dialog.show();
        // The positive button would close the dialog; it restarts the search instead.
        android.widget.Button again = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        again.setOnClickListener(new ActionClickListener(again, 1, this));
        // The simulated click runs the first search at once, without the user pressing Scan again.
        again.performClick();
    }

    /** Options for a scale that is connected or reconnecting. */
    public final void showScaleOptions(boolean connected) {
        new AlertDialog.Builder(requireContext())
                .setTitle(connected ? "Scale connected" : "Scale")
                .setItems(new String[]{"Disconnect", "Connect another scale"}, (d, which) -> {
                    // Index 0, Disconnect, reuses click case 2 on the status text; index 1 starts
                    // a fresh search.
                    if (which == 0) {
                        new ScanWeighClickListener(this, 2).onClick(binding.scaleStatusText);
                    } else {
                        startScaleSearch();
                    }
                })
                .show();
    }

    /**
     * Starts a bag: the scan is requested for this screen's event type and, unless it was
     * refused, the QR scanner opens. Needs a connected scale.
     */
    public final void captureWeight() {
        // A null state or anything other than CONNECTED stops here, before any scan is requested.
        if (getViewModel().getConnectionState().getValue() != ConnectionState.CONNECTED) {
            Toast.makeText(requireContext(), "Connect the scale first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Click case 6 requests the scan; navigation then happens unless scanResult holds an
        // ErrorResult.
        new ScanWeighClickListener(this, 6).onClick(binding.captureButton);
        if (!(getViewModel().scanResult.getValue() instanceof ErrorResult)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.qrScannerFragment);
        }
    }

    /** Cancels a pending connection: the link is dropped and the wait stopped. */
    public final void resetScan() {
        // Cancelling both jobs stops the link collection and the 30 second wait, so no timeout
        // toast follows.
        if (scaleJob != null) {
            scaleJob.cancel(null);
        }
        if (connectionObserverJob != null) {
            connectionObserverJob.cancel(null);
        }
        connectingDialog = null;
        // Dropping the link last ends any attempt the cancelled jobs were following.
        getViewModel().disconnect();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // By now the collectors have been cancelled with the view lifecycle, so nothing reads the
        // binding after it is cleared.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives the views the Hilt-wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read avoids the lock once set, and the second check
        // stops two threads from each creating a manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context the wrapper was built on.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set first, so a repeated onAttach returns before touching the component again.
            this.injected = true;
            ScanWeighFragmentEntryPoint entryPoint = (ScanWeighFragmentEntryPoint) generatedComponent();
            ((ScanWeighFragment) UnsafeCasts.unsafeCast(this)).permissionHelper =
                    (PermissionHelper) ((FragmentComponentImpl) entryPoint).singletonComponent.appResources.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one; ViewModelLazy uses it when provider case 2
        // supplies this fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless Hilt's flag disables the fix, in which case the
        // wrapper from an earlier attach is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The wrapper is tied to the first activity, so attaching to a different one fails this
        // check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, which reaches the component through
        // componentManager.
        initializeComponentContext();
        inject();
    }
}
