/*
 * A single adapter class that implements many unrelated callback interfaces, with one instance
 * serving one role. Q holds the target, and each method casts it to the type that method needs. P
 * is a kind code that only apply, d and k switch on; the other methods ignore it. A call made
 * through an interface that does not match Q's actual type fails with a ClassCastException.
 */
package a7;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.gallatro.mobile.MainActivity;

import f0.f1_2;
import f0.g1_2;
import f0.t0_2;
import f0.v0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import s.p1_2;
import s.x1_2;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.codec.m1_2;

import z.h1_2;
import z.w0_2;
import z.z0_2;

import z1.j1_2;

public final class d0_2 implements q6.a_2, d3.c_2, z1.o_2, c1.j_2, i0.a_2, f1_2, z.b0_2, y5.e_2 {
    /**
     * Kind code: 12 in apply, 13 in d, and 5, 8, 9, 11, 15 and 16 in k pick their branches, and
     * any other value falls to each method's default.
     */
    public final int P;
    public final Object Q;

    public d0_2(int kind, Object target) {
        this.P = kind;
        this.Q = target;
    }

    @Override // z.b0_2
    public void a(h1_2 request) {
        ((z.b0_2) this.Q).a(request);
    }

    @Override // i0.a_2
    public j7.a_2 apply(Object obj) {
        switch (this.P) {
            case 12:
                ArrayList arrayList = (ArrayList) this.Q;
                List list = (List) obj;
                Objects.toString(list);
                t5.k_2.a("SyncCaptureSessionBase");
                // Empty input gives a failed future. A null entry is matched to the surface at the
                // same index in Q: for [s0, null, s2], indexOf(null) is 1, so the failure is built
                // from arrayList.get(1). Otherwise the list is passed to i0.i_2.c.
                return list.isEmpty() ? new i0.k_2(1, new IllegalArgumentException("Unable to open capture session without surfaces")) : list.contains(null) ? new i0.k_2(1, new t0_2((v0_2) arrayList.get(list.indexOf(null)), "Surface closed")) : i0.i_2.c(list);
            default:
                // Every kind except 12 treats Q as a function and returns whatever it yields for
                // obj.
                return (j7.a_2) ((a4.a_2) this.Q).invoke(obj);
        }
    }

    @Override // d3.c_2
    public d3.d_2 c(d3.b_2 configuration) {
        Context context = (Context) this.Q;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        String name = configuration.b;
        androidx.room.b0_2 callback = configuration.c;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        // The name is validated before any helper object is built, so a null or empty name fails
        // fast instead of producing a helper with no usable name.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new e3.h(context, name, callback, true, true);
    }

    @Override // f0.f1_2
    public void d(g1_2 imageReader) {
        switch (this.P) {
            case 13:
                x1_2 zslControl = (x1_2) this.Q;
                zslControl.getClass();
                // Only IllegalStateException is caught, and only the tag is logged, so a failed
                // acquire drops this frame instead of propagating. A null image is skipped
                // silently.
                try {
                    w0_2 image = imageReader.g();
                    if (image != null) {
                        zslControl.c.r(image);
                    }
                    return;
                } catch (IllegalStateException e10) {
                    e10.getMessage();
                    t5.k_2.b("ZslControlImpl");
                    return;
                }
            default:
                z0_2 processor = (z0_2) this.Q;
                // R is incremented under P's monitor before f runs, so the counter change is
                // ordered with any other code that locks P.
                synchronized (processor.P) {
                    processor.R++;
                }
                processor.f(imageReader);
                return;
        }
    }

    @Override // y5.e_2
    public void e(Object obj) {
        ((androidx.room.f_2) this.Q).invoke(obj);
    }

    @Override // q6.a_2
    public void f() {
        e0_2 endLayout = (e0_2) this.Q;
        CheckableImageButton checkableImageButton = endLayout.S;
        l5.a_2.A(checkableImageButton, endLayout.a0, checkableImageButton.getContentDescription());
    }

    public boolean g(a2.j_2 inputContentInfo, int flags, Bundle bundle) {
        m.v_2 view = (m.v_2) this.Q;
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 of flags triggers g() on the wrapped content info, but only on API 25 and above.
        // Any exception from it makes the whole method return false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((b2.f_2) inputContentInfo.Q).g();
            } catch (Exception e10) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((b2.f_2) inputContentInfo.Q).d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than modified before the extra is added.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        b2.f_2 contentInfo = (b2.f_2) inputContentInfo.Q;
        // The clip holds one item, built from f() and labelled with the description from c().
        ClipData clipData = new ClipData(contentInfo.c(), new ClipData.Item(contentInfo.f()));
        z1.e_2 builder;
        // Both builders get the same clip and the value 2. Only the builder class differs by API
        // level.
        if (sdkInt >= 31) {
            builder = new z1.d_2(clipData, 2);
        } else {
            z1.f_2 compatBuilder = new z1.f_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.d(contentInfo.h());
        builder.setExtras(bundle);
        // Returns true only when the handler call hands back null.
        return z1.k0_2.i(view, builder.build()) == null;
    }

    @Override // c1.j_2
    public Object k(c1.i_2 completer) {
        // Each case stores the completer on the target so the target can finish the future later.
        // The returned string is only a label for that future.
        switch (this.P) {
            case 5:
                f0.i0_2 repository = (f0.i0_2) this.Q;
                synchronized (repository.a) {
                    repository.e = completer;
                }
                // Used by the shutdown branch below: this completer is stored in e and is kept by
                // the repository under its lock.
                return "CameraRepository-deinit";
            case 8:
                n0.k_2 settable = (n0.k_2) this.Q;
                settable.p = completer;
                return "SettableFuture hashCode: " + settable.hashCode();
            case 9:
                ((n0.m_2) this.Q).a0 = completer;
                return "SurfaceOutputImpl close future complete";
            case 11:
                s.k0_2 availability = (s.k0_2) this.Q;
                ((Executor) availability.P).execute(new androidx.room.i0_2(availability, 26, completer));
                return "FetchData for CameraAvailability";
            case 15:
                ((u0.s_2) this.Q).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            case 16:
                s.l_2 listener = (s.l_2) this.Q;
                listener.c = completer;
                return "RequestCompleteListener[" + listener + "]";
            default:
                z.s_2 cameraX = (z.s_2) this.Q;
                cameraX.n.e();
                f0.i0_2 cameraRepository = cameraX.a;
                j7.a_2 deinitFuture;
                synchronized (cameraRepository.a) {
                    // With no cameras registered, an earlier pending future is reused, or i0.k_2.R
                    // is used if there is none. With cameras present, d is created only once, so
                    // repeated shutdowns share one future.
                    if (cameraRepository.b.isEmpty()) {
                        deinitFuture = cameraRepository.d;
                        if (deinitFuture == null) {
                            deinitFuture = i0.k_2.R;
                        }
                    } else {
                        c1.l_2 pendingFuture = cameraRepository.d;
                        if (pendingFuture == null) {
                            pendingFuture = m1_2.a(new d0_2(5, cameraRepository));
                            cameraRepository.d = pendingFuture;
                        }
                        // Cameras are copied into c before b is cleared, and each camera gets a
                        // callback on the direct executor, so the repository still tracks them
                        // while they release.
                        cameraRepository.c.addAll(cameraRepository.b.values());
                        for (f0.b0_2 camera : (Collection<f0.b0_2>) cameraRepository.b.values()) {
                            camera.e().a(new androidx.room.i0_2(cameraRepository, 6, camera), CameraXExecutors.directExecutor());
                        }
                        cameraRepository.b.clear();
                        deinitFuture = pendingFuture;
                    }
                }
                // The outer completer is settled on cameraX.d only after the repository future
                // finishes.
                deinitFuture.a(new u0.p_2(cameraX, 4, completer), cameraX.d);
                return "CameraX shutdownInternal";
        }
    }

    @Override // z1.o_2
    public z1.m1_2 q(View view, z1.m1_2 insets) {
        c2.d_2 insetsState = (c2.d_2) this.Q;
        ArrayList arrayList = insetsState.b;
        j1_2 impl = insets.a;
        // Mask 519 is combined with mask 64, both for the current insets and for the insets that
        // ignore visibility.
        q1.b_2 typeInsets = q1.b_2.b(impl.f(519), impl.f(64));
        q1.b_2 ignoringVisibilityInsets = q1.b_2.b(impl.g(519), impl.g(64));
        // The cached values c and d change only when either combined value differs, and only then
        // are the entries scanned, from last to first.
        if (!typeInsets.equals(insetsState.c) || !ignoringVisibilityInsets.equals(insetsState.d)) {
            insetsState.c = typeInsets;
            insetsState.d = ignoringVisibilityInsets;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList listeners = ((c2.a_2) arrayList.get(size)).a;
                int last = listeners.size() - 1;
                if (last >= 0) {
                    throw androidx.work.a_2.i(listeners, last);
                }
            }
        }
        // The insets are always returned unchanged, whether or not anything was scanned.
        return insets;
    }

    /**
     * Fixes kind 12, so apply takes the surface-checking branch, with the surfaces list serving as
     * the lookup for a null entry's index.
     */
    public d0_2(p1_2 session, ArrayList surfaces) {
        this.P = 12;
        this.Q = surfaces;
    }
}
