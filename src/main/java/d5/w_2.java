package d5;

import java.util.Objects;

/** Stands for com.google.android.gms.common.internal.Objects: {@code h} is equal(a, b). */
public final class w_2 {
    private w_2() {
    }

    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
