package e5;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stands for play-services-basement AbstractSafeParcelable. */
public abstract class a_2 extends AbstractSafeParcelable {
}
