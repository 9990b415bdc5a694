/*
 * Dialog that resolves its theme before handing it to AppCompatDialog, and owns its own new
 * DialogController.
 */
package g;

/**
 * R8 residue of androidx.appcompat.app.AlertDialog (its controller and resolveDialogTheme are package-private).
 */
public class f_2 extends androidx.appcompat.app.AppCompatDialog {
    public final DialogController controller = new DialogController();

    public f_2(android.content.Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
    }

    /** As AlertDialog.resolveDialogTheme: an explicit theme wins, else the alertDialogTheme attribute. */
    public static int resolveTheme(android.content.Context context, int themeResId) {
        // The top byte of a resource id is its package id. Any nonzero top byte marks a real
        // resource and passes through unchanged. Example: themeResId 0 has top byte 0, so the
        // alertDialogTheme attribute is looked up instead.
        if (((themeResId >>> 24) & 255) >= 1) {
            return themeResId;
        }
        android.util.TypedValue outValue = new android.util.TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        // If the theme does not define the attribute, resourceId stays at TypedValue's default of
        // 0.
        return outValue.resourceId;
    }
}
