package parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stands for play-services-basement AbstractSafeParcelable. */
public abstract class BaseParcelable extends AbstractSafeParcelable {
}
