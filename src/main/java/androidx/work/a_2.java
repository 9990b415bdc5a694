/*
 * Independent static helpers that share no state. They cover hash-combining arithmetic, string
 * concatenation, exception factories for the caller to throw, release of closeable resources, and
 * id-to-name lookups. They also include one routine that moves a view between detached, visible,
 * gone and invisible states. Each helper reads only its arguments, so the helpers can be called in
 * any order.
 */
package androidx.work;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.barcode.FlaggedValue;
import kotlin.KotlinNothingValueException;
import dagger.internal.DoubleCheck;
import app.di.BindingProvider;
import m2.Logger;
import kotlin.ResultKt;
import state.VisibilityState;

public abstract class a_2 {
    public static int c(int prefix, int first, int second, int third) {
        // Int addition wraps silently on overflow.
        return s0_2.a(prefix) + first + second + third;
    }

    public static int b(int prefix, int plus, int second) {
        return s0_2.a(prefix) + plus + second;
    }

    public static int d(int base, int multiplier, boolean value) {
        // One hash-combining step for a boolean. With base 7, multiplier 31 and true, the result
        // is (1231 + 7) * 31 = 38378, because Boolean.hashCode(true) is 1231.
        return (Boolean.hashCode(value) + base) * multiplier;
    }

    public static int e(long value, int base, int multiplier) {
        // Long.hashCode XORs the high and low 32 bits, so value 1L with base 0 and multiplier 31
        // gives 31.
        return (Long.hashCode(value) + base) * multiplier;
    }

    public static KotlinNothingValueException f(Object value) {
        // throwOnFailure rethrows the stored exception when value is a failed Kotlin Result.
        // Otherwise a fresh exception is returned for the caller to throw.
        ResultKt.throwOnFailure(value);
        return new KotlinNothingValueException();
    }

    public static dagger.internal.Provider g(app.di.ApplicationComponent component, int createdAt) {
        // DoubleCheck makes the provider create its value once and return that same instance on
        // later calls.
        return DoubleCheck.provider(new BindingProvider(component, createdAt));
    }

    public static ClassCastException h(Object what) {
        // getClass() throws NullPointerException for a null argument; otherwise the returned
        // exception is for the caller to throw.
        what.getClass();
        return new ClassCastException();
    }

    public static ClassCastException i(ArrayList list, int slot) {
        // list.get throws IndexOutOfBoundsException when slot is outside 0..size-1, before the
        // null check on the item.
        Object item = list.get(slot);
        item.getClass();
        return new ClassCastException();
    }

    public static ClassCastException j(Iterator iterator) {
        // next() throws NoSuchElementException when the iterator is exhausted.
        Object item = iterator.next();
        item.getClass();
        return new ClassCastException();
    }

    public static String k(int interval, int versionCode, String versionName, String webSocketToken) {
        // The parts are joined in the order versionName, interval, webSocketToken, versionCode.
        // For example, interval 5, versionCode 2, versionName "v" and token "t" give "v5t2".
        return new StringBuilder(versionName).append(interval).append(webSocketToken).append(versionCode).toString();
    }

    public static String l(int versionCode, String versionName, String type) {
        return new StringBuilder(versionName).append(versionCode).append(type).toString();
    }

    public static String m(String value, int versionCode) {
        // The StringBuilder(String) constructor throws NullPointerException when value is null.
        return new StringBuilder(value).append(versionCode).toString();
    }

    public static String n(String a, String b) {
        // A null operand becomes the four letters null in the result.
        return a + b;
    }

    public static String o(String part1, String part2, String part3) {
        return new StringBuilder(part1).append(part2).append(part3).toString();
    }

    public static String p(String mac, androidx.fragment.app.Fragment key, String me) {
        // The fragment is appended through its toString(); a null fragment appends the text null.
        return new java.lang.StringBuilder(mac).append(key).append(me).toString();
    }

    public static String q(StringBuilder sb, String a, String b) {
        // This appends to the caller's builder, so the returned text also contains whatever it
        // already held.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder r(String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        return sb;
    }

    public static StringBuilder s(String type, String webSocketToken, String webSocketSession) {
        // The builder is returned unfinished so the caller can keep appending.
        return new StringBuilder(type).append(webSocketToken).append(webSocketSession);
    }

    public static void t(int first, HashMap map, String key, int second, String token) {
        // If key and token are the same string, the second put overwrites the first, leaving the
        // value built from second.
        map.put(key, FlaggedValue.withFlag(first));
        map.put(token, FlaggedValue.withFlag(second));
    }

    // Releases the resource; executors other than the common pool are shut down and awaited.
    public static void u(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }

        if (resource instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) resource;
            // The shared common pool is never shut down.
            if (executorService == ForkJoinPool.commonPool()) return;
            boolean isTerminated = executorService.isTerminated();
            if (!isTerminated) {
                executorService.shutdown();
                boolean interrupted = false;
                // This waits in one-day slices until the pool terminates. The first interrupt
                // escalates to shutdownNow, and later interrupts keep waiting.
                while (true) {
                    try {
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                        if (isTerminated) break;
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                // The interrupt is re-raised on the thread only after the pool has stopped, so
                // callers still see it.
                if (interrupted) Thread.currentThread().interrupt();
            }

            return;
        }

        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }

        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }

        if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
            return;
        }

        // A null resource fails every instanceof check and ends here.
        throw new IllegalArgumentException();
    }

    public static void v(Object ignored) {
        // This returns quietly only for null; any other argument throws ClassCastException.
        if (ignored == null) return;
        throw new ClassCastException();
    }

    public static void w(StringBuilder buffer, String value, String webSocketToken, String type, String message) {
        // Null strings are appended as the text null, in the order given.
        buffer.append(value);
        buffer.append(webSocketToken);
        buffer.append(type);
        buffer.append(message);
    }

    public static String x(int id) {
        // Ids 1 to 9 map to anchor names. Any other id reaches throw null, which throws
        // NullPointerException.
        switch (id) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static String y(int id) {
        // Ids 1 to 6 map to network type names. Any other id returns the four-letter string null,
        // not a null reference.
        switch (id) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    // Removes the view from its parent, or attaches it and makes it visible, gone or invisible.
    public static void a(int visibility, View view, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");

        Logger.isLoggable(2);

        // Index 0 detaches the view, 1 attaches it if needed and shows it, 2 sets GONE, and 3 sets
        // INVISIBLE. Any other index matches no case and changes nothing.
        switch (VisibilityState.toIndex(visibility)) {
            case 0:
                ViewParent parent = view.getParent();
                // A parent that is not a ViewGroup counts as no parent, so nothing is removed.
                ViewGroup temp = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (temp != null) {
                    if (Logger.isLoggable(2)) {
                        view.toString();
                        temp.toString();
                    }

                    temp.removeView(view);
                }
                break;

            case 1:
                if (Logger.isLoggable(2)) {
                    view.toString();
                }

                ViewParent parent2 = view.getParent();
                temp = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                // The view is added only when it has no ViewGroup parent. Calling addView on a
                // view that already has a parent throws IllegalStateException.
                if (temp == null) {
                    if (Logger.isLoggable(2)) {
                        view.toString();
                        container.toString();
                    }

                    container.addView(view);
                }

                // The view becomes visible even when it already sits in a ViewGroup other than
                // container.
                view.setVisibility(View.VISIBLE);
                break;

            case 2:
                if (Logger.isLoggable(2)) {
                    view.toString();
                }

                view.setVisibility(View.GONE);
                break;

            case 3:
                if (Logger.isLoggable(2)) {
                    view.toString();
                }

                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
