/*
 * Plain holder with no behavior; both public fields start null until something assigns them.
 */
package a7;

/**
 * R8 residue of material's EndCompoundLayout (package-private there): end icon and its long-click listener.
 */
public class e0_2 {
    public com.google.android.material.internal.CheckableImageButton S;
    public android.view.View.OnLongClickListener a0;
}
