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
public final class ActionFunction extends ua.k_2 implements kotlin.jvm.functions.Function1 {
    /**
     * kind selects the branch in invoke. The expected type of target depends on kind, and a
     * mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionFunction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = fa.l_2.a;
        switch (this.kind) {
            case 0:
                ProfileState profileState = (ProfileState) obj;
                // Kind 0 publishes the new profile state to the update view model's UI state.
                MutableStateFlow uiState = ((AppUpdateViewModel) this.target).uiState;
                uiState.k(null, profileState);
                return unit;
            case 1:
                Throwable error = (Throwable) obj;
                androidx.work.p_2 future = (androidx.work.p_2) this.target;
                // A null error means success, and by then the future must already be done.
                if (error == null) {
                    if (!future.P.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    return unit;
                }
                // Cancellation cancels the future with interruption instead of failing it.
                if (error instanceof CancellationException) {
                    future.P.cancel(true);
                    return unit;
                }
                v3.j_2 settableFuture = future.P;
                // Unwraps one level, so the future fails with the underlying cause when there is
                // one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    error = cause;
                }
                settableFuture.j(error);
                return unit;
            case 2:
                ((j7.a_2) this.target).cancel(false);
                return unit;
            case 3:
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                return cb.f_2.E((CharSequence) this.target, range);
            case 4:
                ((kotlinx.coroutines.CancellableContinuationImpl) this.target).resumeWith(unit);
                return unit;
            case 5:
                kotlin.collections.AbstractCollection collection = (kotlin.collections.AbstractCollection) this.target;
                // This guards against a collection that contains itself, which would otherwise
                // recurse without end when printed.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            case 6:
                ((lb.i_2) this.target).b();
                return unit;
            case 7:
                String key = (String) obj;
                t2.u_2 deepLink = (t2.u_2) this.target;
                ArrayList arguments = deepLink.d;
                Iterable iterable = ((Map) ((kotlin.Lazy) deepLink.h).getValue()).values();
                ArrayList queryArguments = new ArrayList();
                for (Object value : iterable) {
                    ga.o_2.j(((t2.r_2) value).b, queryArguments);
                }
                // True only when key appears in none of the three combined argument lists.
                return !ga.i_2.A(ga.i_2.A(arguments, queryArguments), (List) ((kotlin.Lazy) deepLink.k).getValue()).contains(key);
            case 8:
                t2.h entry = (t2.h) obj;
                v2.f_2 navigator = (v2.f_2) this.target;
                return new b.g_2(navigator, 1, entry);
            case 9:
                int index = ((Number) obj).intValue();
                ScanWeighFragment scanWeighFragment = (ScanWeighFragment) this.target;
                MutableStateFlow sessionFlow = scanWeighFragment.getViewModel().pickupSession;
                PickupSessionState pickupSessionState = (PickupSessionState) sessionFlow.getValue();
                // Works on a copy. The count and total are recomputed from the remaining bags,
                // e.g. removing a 2.5 kg bag from bags of 2.5 and 4.0 leaves count 1 and total
                // 4.0.
                ArrayList bags = ga.i_2.K(pickupSessionState.bags);
                // An out-of-range index leaves the session state unchanged.
                if (index >= 0 && index < bags.size()) {
                    bags.remove(index);
                    int size = bags.size();
                    Iterator it = bags.iterator();
                    double totalWeight = 0.0d;
                    while (it.hasNext()) {
                        totalWeight += ((BagEntry) it.next()).weightKg;
                    }
                    sessionFlow.setValue(new PickupSessionState(bags, size, totalWeight));
                }
                Toast.makeText(scanWeighFragment.O(), "Bag removed. You can rescan this QR.", 0).show();
                return unit;
            default:
                String qrCode = (String) obj;
                QrScannerFragment qrScannerFragment = (QrScannerFragment) this.target;
                // The scanned code is handled on the UI thread.
                qrScannerFragment.N().runOnUiThread(new u0.p_2(qrScannerFragment, 9, qrCode));
                return unit;
        }
    }
}
