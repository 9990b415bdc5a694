/*
 * Keeps the Android context it is constructed with in a final field and holds no other state.
 */
package e8;

/**
 * R8 residue of an ML Kit common component built from the application context.
 */
public class i_2 {
    public final android.content.Context context;

    public i_2(android.content.Context context) {
        this.context = context;
    }
}
