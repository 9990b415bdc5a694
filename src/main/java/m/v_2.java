/*
 * Abstract View subclass whose only constructor takes a context.
 */
package m;

/**
 * R8 residue of appcompat's receive-content edit view.
 */
public abstract class v_2 extends android.view.View {
    public v_2(android.content.Context context) {
        super(context);
    }
}
