/*
 * Shares two fields, target and closing, across unrelated roles chosen by the constructor. As a
 * menu callback, target is an f0_2 and closing guards re-entry. As a capture helper, target is a
 * synchronized list of futures and closing enables wrapping. As a direction check, target is an
 * x1.e_2 and closing is the default answer. The remaining constructors set target from camera
 * quirks or to other objects.
 */
package app.barcode;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.lifecycle.MutableLiveData;

import f0.z1_2;

import g.f0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import l.w_2;

import s.f1_2;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public final class MenuCloseHandler implements w_2 {
    public final Object target;
    public boolean closing;

    public MenuCloseHandler() {
        this((Object) null, false);
    }

    @Override
    public final boolean j(l.l_2 menuBuilder) {
        ((f0_2) this.target).b.onMenuOpened(108, menuBuilder);
        return true;
    }

    public MenuCloseHandler(x1.e_2 directionAlgorithm, boolean z) {
        this(directionAlgorithm);
        this.closing = z;
    }

    /**
     * Always false up to API level 34 (UPSIDE_DOWN_CAKE). On later versions it is true only if the
     * reported AE modes include 6, and false when the array is null.
     */
    public static boolean supportsAeMode(t.k_2 characteristics) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        }
        int[] iArr = (int[]) characteristics.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (iArr != null) {
            for (int i : iArr) {
                if (i == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void b(l.l_2 menuBuilder, boolean z) {
        f0_2 actionBar = (f0_2) this.target;
        // If dismissing popups or closing the panel leads back into this method, the flag makes
        // the nested call return at once. It is reset afterwards so the next close runs.
        if (this.closing) {
            return;
        }
        this.closing = true;
        ActionMenuView actionMenuView = actionBar.a.a.P;
        if (actionMenuView != null) {
            actionMenuView.dismissPopupMenus();
        }
        actionBar.b.onPanelClosed(108, menuBuilder);
        this.closing = false;
    }

    /**
     * With closing false the callback is returned unchanged. Otherwise a completer is placed ahead
     * of it, and its future is recorded in the list so getCompletionFuture and cancelAll can reach
     * it.
     */
    public CameraCaptureSession.CaptureCallback wrapCallback(CameraCaptureSession.CaptureCallback callback) {
        if (!this.closing) {
            return callback;
        }
        s.l_2 androidFutureCompleter = new s.l_2(3);
        c1.l_2 tag = (c1.l_2) androidFutureCompleter.b;
        ((List) this.target).add(tag);
        androidx.work.impl.f_2 adapter = new androidx.work.impl.f_2(this, androidFutureCompleter, tag);
        Executor executor = CameraXExecutors.directExecutor();
        tag.Q.a(adapter, executor);
        return new s.f0_2(Arrays.asList(new CameraCaptureSession.CaptureCallback[]{androidFutureCompleter, callback}));
    }

    public boolean isClosing() {
        return this.closing;
    }

    /**
     * An empty list yields i0.k_2.R at once. Otherwise a copy of the list is combined, so futures
     * added later are not part of the result.
     */
    public j7.a_2 getCompletionFuture() {
        List list = (List) this.target;
        if (list.isEmpty()) {
            return i0.k_2.R;
        }
        ArrayList snapshot = new ArrayList(list);
        i0.l_2 allFutures = new i0.l_2(new ArrayList(snapshot), false, CameraXExecutors.directExecutor());
        u.b_2 converter = new u.b_2();
        Executor executor = CameraXExecutors.directExecutor();
        return i0.i_2.d(i0.i_2.g(allFutures, new a2.j_2(25, converter), executor));
    }

    public boolean isRtl(CharSequence charSequence, int i) {
        int i2;
        // A null text, a negative count, or a count past the end of the text throws
        // IllegalArgumentException.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        x1.e_2 directionAlgorithm = (x1.e_2) this.target;
        // Without an algorithm, the closing flag is returned as the default answer.
        if (directionAlgorithm == null) {
            return isClosing();
        }
        directionAlgorithm.getClass();
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        int i3 = 2;
        // Scans the first i characters and stops at the first strong direction. Left-to-right, LRE
        // or LRO sets 1; right-to-left, Arabic, RLE or RLO sets 0; anything else keeps 2.
        for (int i5 = 0; i5 < i && i3 == 2; i5++) {
            byte direction = Character.getDirectionality(charSequence.charAt(i5));
            MenuCloseHandler menuCloseHandler = x1.f_2.a;
            switch (direction) {
                case 0:
                case 14:
                case 15:
                    i3 = 1;
                    continue;
                case 1:
                case 2:
                case 16:
                case 17:
                    i3 = 0;
                    continue;
            }
            i3 = 2;
        }
        // "abc" returns false and text starting with a Hebrew letter returns true. Text of only
        // digits, or an i of 0, falls back to closing.
        if (i3 != 0) {
            if (i3 == 1) {
                i2 = 0;
            } else {
                return isClosing();
            }
        } else {
            i2 = 1;
        }
        return i2 == 1;
    }

    public void cancelAll() {
        // Working on a copy keeps changes to the shared list during cancellation from disturbing
        // the loop. Each future is cancelled with interruption allowed, and a null entry throws
        // NullPointerException.
        LinkedList linkedList = new LinkedList((List) this.target);
        while (!linkedList.isEmpty()) {
            j7.a_2 future = (j7.a_2) linkedList.poll();
            Objects.requireNonNull(future);
            future.cancel(true);
        }
    }

    public MenuCloseHandler(Object obj, boolean z) {
        this.target = obj;
        this.closing = z;
    }

    public MenuCloseHandler(Object obj) {
        this(obj, false);
    }

    public MenuCloseHandler(Executor executor, CameraCharacteristics cameraCharacteristics) {
        z1_2 quirks = k0.a_2.a;
        if (k0.a_2.a.f(LowMemoryQuirk.class) != null) {
            new h0.l_2(executor);
        }
        this.target = quirks;
        // closing records whether IncorrectJpegMetadataQuirk is present in the quirk set.
        this.closing = quirks.e(IncorrectJpegMetadataQuirk.class);
    }

    public MenuCloseHandler(boolean z) {
        // The synchronized list collects the futures recorded by wrapCallback, and z decides
        // whether wrapping happens.
        this.target = Collections.synchronizedList(new ArrayList());
        this.closing = z;
    }

    public MenuCloseHandler(s.n_2 cameraControl) {
        this.closing = false;
        this.target = new k7.a_2();
    }

    public MenuCloseHandler(s.n_2 cameraControl, t.k_2 characteristics) {
        new AtomicInteger(-1);
        this.target = new Object();
        boolean aeModeSupported = supportsAeMode(characteristics);
        new MutableLiveData(Integer.valueOf(-1));
        f1_2 listener = new f1_2();
        // The listener is registered on the camera control only when supportsAeMode returned true.
        if (aeModeSupported) {
            cameraControl.j(listener);
        }
    }
}
