/*
 * Serves as one small implementation of several interfaces, with the kind field, set at
 * construction, choosing what f and H build. Static helpers binary-search sorted, separator-ended
 * byte lines for a run of labels, turn hex text or a string into an l_2, and map a use case to a
 * capture type. The other overrides return a constant, their input or elapsed time.
 */
package app.services;

import ac.l_2;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import b0.d_2;

import e8.f_2;
import e8.i_2;

import g4.e_2;

import j0.g_2;

import ja.h;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import k7.c_2;
import k7.s_2;

import kotlin.jvm.internal.Intrinsics;

import ob.b_2;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import t7.m_2;

import z.e1_2;
import z.p1_2;
import z.q0_2;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class ComponentFactory implements h, c_2, e_2, p.a_2, n5.e_2, m_2, w4.a_2 {
    public final int kind;

    public ComponentFactory(View view) {
        // kind 17 matches no case in f or H, so both take their default branch.
        kind = 17;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new SoftwareKeyboardControllerCompat(view);
        } else {
            new SoftwareKeyboardControllerCompat(view);
        }
    }

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    // Binary search over newline-separated entries for the labels starting at labelIndex.
    public static final String indexOfDomain(byte[] labels, byte[][] domainLabels, int labelIndex) {
        int high = labels.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // Snaps mid back to the first byte after the previous byte 10, or to 0, so each probe
            // reads a whole line; lines must be sorted by unsigned bytes and each must end with
            // byte 10.
            while (mid > -1 && labels[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (labels[end] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = end - start;
            boolean expectDot = false;
            int byteIndex = 0;
            int labelByteIndex = 0;
            int currentLabel = labelIndex;
            int compareResult;
            // Compares the labels from labelIndex on, joined by byte 46, with the line byte by
            // byte until a difference appears or either side ends.
            while (true) {
                int domainByte;
                if (expectDot) {
                    domainByte = 46;
                    expectDot = false;
                } else {
                    byte domainValue = domainLabels[currentLabel][labelByteIndex];
                    byte[] byteTable = b_2.a;
                    domainByte = domainValue & 255;
                }
                byte lineValue = labels[start + byteIndex];
                byte[] byteTable = b_2.a;
                compareResult = domainByte - (lineValue & 255);
                if (compareResult != 0) {
                    break;
                }
                byteIndex++;
                labelByteIndex++;
                if (byteIndex == lineLength) {
                    break;
                }
                if (domainLabels[currentLabel].length == labelByteIndex) {
                    if (currentLabel == domainLabels.length - 1) {
                        break;
                    }
                    currentLabel++;
                    // -1 offsets the increment after the separator, so the next label starts at
                    // byte 0.
                    labelByteIndex = -1;
                    expectDot = true;
                }
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // On an equal prefix the shorter side sorts first, and only equal remaining
                // lengths return the line. Example: lines com, net and org with the single label
                // net: mid 6 snaps to the net line, all bytes match, both remainders are 0, so net
                // is returned.
                int lineRemaining = lineLength - byteIndex;
                int domainRemaining = domainLabels[currentLabel].length - labelByteIndex;
                int labelCount = domainLabels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    domainRemaining += domainLabels[next].length;
                }
                if (domainRemaining >= lineRemaining) {
                    if (domainRemaining <= lineRemaining) {
                        Charset UTF_8 = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(UTF_8, "UTF_8");
                        return new String(labels, start, lineLength, UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Returns null once low meets high with no exact match.
        return null;
    }

    @Override
    public final n5.d_2 a(Context context, String moduleName, n5.c_2 reader) {
        n5.d_2 selection = new n5.d_2();
        // A nonzero first query result is kept in a and sets c to -1 without making the second
        // query; otherwise the second query, given true, fills b and sets c to 1 when nonzero.
        if ((selection.a = reader.b(context, moduleName)) != 0) {
            selection.c = -1;
            return selection;
        }
        if ((selection.b = reader.c(context, moduleName, true)) != 0) {
            selection.c = 1;
        }
        return selection;
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final Object apply_2(Object arg) {
        return arg;
    }

    @Override
    public final Object f(s_2 container) {
        // kind 4 builds an e8.d_2 and kind 7 an i_2; every other kind builds a k8.c_2 from three
        // container lookups.
        switch (this.kind) {
            case 4:
                return new e8.d_2(container.b(e8.g_2.class));
            case 7:
                return new i_2((Context) container.a(Context.class));
            default:
                return new k8.c_2((k8.e_2) container.a(k8.e_2.class), (e8.d_2) container.a(e8.d_2.class), (f_2) container.a(f_2.class));
        }
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final long d() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
        // suited to measuring intervals.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final Object H() {
        // kind 13 gives a new LinkedHashSet and any other kind a new LinkedHashMap, both
        // insertion-ordered.
        switch (this.kind) {
            case 13:
                return new LinkedHashSet();
            default:
                return new LinkedHashMap();
        }
    }

    public static l_2 hexToBytes(String hexString) {
        // An odd length throws IllegalArgumentException; an empty string gives an empty l_2.
        if (hexString.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(hexString);
            throw new IllegalArgumentException(message.toString());
        }
        int byteCount = hexString.length() / 2;
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            int charIndex = index * 2;
            // Characters 2i and 2i+1 make byte i: the first one's value shifted left 4 plus the
            // second one's value, so 6 characters give 3 bytes.
            int highNibble = (bc.b_2.a(hexString.charAt(charIndex)) << 4);
            bytes[index] = (byte) (bc.b_2.a(hexString.charAt(charIndex + 1)) + highNibble);
        }
        return new l_2(bytes);
    }

    public static l_2 stringToBytes(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        l_2 byteString = new l_2(bytes);
        // Keeps the source string in R beside its UTF-8 bytes.
        byteString.R = str;
        return byteString;
    }

    public static d_2 toCaptureType(p1_2 useCase) {
        Intrinsics.checkNotNullParameter(useCase, "<this>");
        // Tests run in this order and the first match wins; a use case matching none maps to
        // UNDEFINED.
        if (useCase instanceof e1_2) {
            return d_2.PREVIEW;
        }
        if (useCase instanceof q0_2) {
            return d_2.IMAGE_CAPTURE;
        }
        if (g_2.B(useCase)) {
            return d_2.VIDEO_CAPTURE;
        }
        if (useCase instanceof r0.e_2) {
            return d_2.STREAM_SHARING;
        }
        return d_2.UNDEFINED;
    }
}
