package common;

/**
 * R8 residue of play-services IAccountAccessor (internal binder interface).
 */
public interface AccountAccessor extends android.os.IInterface {
}
