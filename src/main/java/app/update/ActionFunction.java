/*
 * Packs several unrelated one-argument callbacks into one Function1 type. kind is fixed at
 * construction and picks the body that invoke runs. target is the object that body acts on, cast
 * to the type it expects. Any kind that matches no case in the switch takes the final QR-code
 * branch.
 */
package app.update;

import android.widget.Toast;

import app.pickup.BagEntry;
import app.pickup.PickupSessionState;

import com.gallatro.mobile.ui.ScanWeighFragment;
import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Several single-argument lambda bodies, selected by {@link #kind}.
 */
public final class ActionFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ActionFunction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ProfileState profileState = (ProfileState) obj;
                MutableStateFlow uiState = ((AppUpdateViewModel) this.target).getUiState();
                uiState.setValue(profileState);
                return unit;
            case 2:
                ((com.google.common.util.concurrent.ListenableFuture) this.target).cancel(false);
                return unit;
            case 3:
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                // The range is inclusive, so 2..4 on "abcdef" gives "cde".
                return kotlin.text.StringsKt.substring((CharSequence) this.target, range);
            case 4:
                ((kotlinx.coroutines.CancellableContinuationImpl) this.target).resumeWith(unit);
                return unit;
            case 5:
                kotlin.collections.AbstractCollection collection = (kotlin.collections.AbstractCollection) this.target;
                // An element that is the collection itself is shown as "(this Collection)",
                // because turning it into a string would recurse.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            case 6:
                ((kotlinx.coroutines.sync.Semaphore) this.target).release();
                return unit;
            case 9:
                int index = ((Number) obj).intValue();
                ScanWeighFragment scanWeighFragment = (ScanWeighFragment) this.target;
                MutableStateFlow sessionFlow = scanWeighFragment.getViewModel().pickupSession;
                PickupSessionState pickupSessionState = (PickupSessionState) sessionFlow.getValue();
                // Working on a copy leaves the current state's list untouched, and a new state is
                // then published with the shorter list.
                ArrayList bags = new ArrayList(pickupSessionState.bags);
                // An out-of-range index leaves the session state unchanged and tells of no removal.
                if (index >= 0 && index < bags.size()) {
                    bags.remove(index);
                    // The count and total weight are recomputed from the remaining bags. Removing
                    // index 1 from weights 1.5, 2.0 and 0.5 leaves 2 bags totalling 2.0 kg.
                    int size = bags.size();
                    Iterator it = bags.iterator();
                    double totalWeight = 0.0d;
                    while (it.hasNext()) {
                        totalWeight += ((BagEntry) it.next()).weightKg;
                    }
                    sessionFlow.setValue(new PickupSessionState(bags, size, totalWeight));
                    Toast.makeText(scanWeighFragment.requireContext(), "Bag removed. You can rescan this QR.", Toast.LENGTH_SHORT).show();
                }
                return unit;
            default:
                String qrCode = (String) obj;
                QrScannerFragment qrScannerFragment = (QrScannerFragment) this.target;
                // onCodeScanned runs on the activity's UI thread whatever thread invoke is called
                // on. requireActivity throws if the fragment is detached.
                qrScannerFragment.requireActivity().runOnUiThread(() -> qrScannerFragment.onCodeScanned(qrCode));
                return unit;
        }
    }
}
