/*
 * Builds alert dialogs in the material style. The constructor resolves the themed context, reads
 * four background insets and a fill color from the alert dialog style, and prepares a shape
 * drawable, applying the platform dialog corner radius on API 28 and later. b() takes the dialog
 * from the superclass, installs the inset drawable as the window background and attaches a
 * listener that turns touches outside the inset content into outside touches. The insets and
 * drawable are computed once per builder and reused by every dialog it builds.
 */
package material.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.work.c_2;

import g.f_2;
import g.DialogParams;

import com.gallatro.mobile.R;

import com.google.android.material.shape.MaterialShapeDrawable;

import styleable.StyleableAttrs;

import themes.StyleResolver;

import theming.ThemeUtils;

import app.codec.ColorUtils;
import util.ThemeAttrs;

import view.ThemeContextWrapper;

/**
 * Builds an {@link AlertDialog} whose window background is an inset shape drawable
 * in the material alert dialog style.
 */
public final class MaterialAlertDialogBuilder extends c_2 {

    // Shape drawable used as the window background.
    public final MaterialShapeDrawable background;
    // Insets of the window background drawable.
    public final Rect background_insets;

    /**
     * Creates a MaterialAlertDialogBuilder for the given parent context.
     */
    public MaterialAlertDialogBuilder(Context context) {
        // The overlay is resolved in two static helpers because super must be the first statement;
        // the same materialAlertDialogTheme id wraps the context and is passed as the theme, or 0
        // when the attribute is absent.
        super(themedContext(context), themeResId(context));

        // All later style lookups go through this context rather than the constructor argument.
        final Context _context = ((DialogParams) Q).context;

        Resources.Theme theme = _context.getTheme();
        int[] attrIds = new int[]{};
        int alertDialogStyle = R.attr.alertDialogStyle;
        int alertDialogTheme = R.style.MaterialAlertDialog_MaterialComponents;

        ThemeUtils.validateStyle(_context, null, alertDialogStyle, alertDialogTheme);
        ThemeUtils.validateStyleable(_context, null, StyleableAttrs.alertDialogAttrs, alertDialogStyle, alertDialogTheme, attrIds);
        TypedArray typedArray =
                _context.obtainStyledAttributes(
                        /* set= */ null,
                        StyleableAttrs.alertDialogAttrs,
                        alertDialogStyle,
                        alertDialogTheme);
        // Indices 0 to 4 of alertDialogAttrs are read as bottom, end, start and top insets, then
        // the background color; each inset falls back to the library's mtrl dimension when the
        // style leaves it unset.
        final int backgroundInsetStart = typedArray.getDimensionPixelSize(2, _context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        final int backgroundInsetTop = typedArray.getDimensionPixelSize(3, _context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        final int backgroundInsetEnd = typedArray.getDimensionPixelSize(1, _context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        final int backgroundInsetBottom = typedArray.getDimensionPixelSize(0, _context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

        // The TypedArray is recycled before a second one is obtained for the color.
        typedArray.recycle();

        int layoutDirection = _context.getResources().getConfiguration().getLayoutDirection();
        // Start and end swap in right-to-left layouts: with start 24 and end 16, RTL gives left 16
        // and right 24, while LTR gives left 24 and right 16.
        int insetLeft = (layoutDirection == View.LAYOUT_DIRECTION_RTL) ? backgroundInsetEnd : backgroundInsetStart;
        int insetRight = (layoutDirection == View.LAYOUT_DIRECTION_RTL) ? backgroundInsetStart : backgroundInsetEnd;

        this.background_insets = new Rect(insetLeft, backgroundInsetTop, insetRight, backgroundInsetBottom);

        // The default fill is colorSurface resolved from the theme; a background color set in the
        // style at index 4 overrides it.
        int backgroundColor =
                ColorUtils.resolveTypedColor(
                        _context,
                        ThemeAttrs.resolveColorAttr(R.attr.colorSurface, _context, MaterialAlertDialogBuilder.class.getCanonicalName()));

        typedArray =
                _context.obtainStyledAttributes(
                        /* set= */ null,
                        StyleableAttrs.alertDialogAttrs,
                        alertDialogStyle,
                        alertDialogTheme);
        final int backgroundColorInt = typedArray.getColor(4, backgroundColor);
        typedArray.recycle();

        // The drawable takes its shape appearance from the same style, before any corner override
        // below.
        this.background = new MaterialShapeDrawable(_context, null, alertDialogStyle, alertDialogTheme);

        // The elevation overlay is set up here so that the decor view elevation copied in b() can
        // tint the fill.
        this.background.initializeElevationOverlay(_context);
        this.background.setFillColor(ColorStateList.valueOf(backgroundColorInt));

        // android.R.attr.dialogCornerRadius exists only from API 28, so older versions keep the
        // corners from the style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue cornerRadiusAttr = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, (cornerRadiusAttr), true);

            DisplayMetrics metrics = ((DialogParams) Q).context.getResources().getDisplayMetrics();
            // getDimension converts using display metrics: 8dp at density 2.75 gives 22 px.
            float cornerRadiusDimension = cornerRadiusAttr.getDimension(metrics);

            // Only a non-negative dimension value is applied as the corner size.
            if (cornerRadiusAttr.type == TypedValue.TYPE_DIMENSION && cornerRadiusDimension >= 0) {
                // withCornerSize returns a copy with all four corners set to that radius.
                this.background.setShapeAppearanceModel(
                        this.background.getShapeAppearanceModel()
                                .withCornerSize(cornerRadiusDimension));
            }
        }
    }

    /**
     * Returns the context the dialog is built in: the alert dialog style resolved by
     * StyleResolver, wrapped with the materialAlertDialogTheme overlay when the caller's theme
     * defines one.
     */
    private static Context themedContext(Context context) {
        TypedValue materialAlertDialogThemeOverlay =
                ThemeAttrs.resolveTypedAttr(context.getTheme(),
                        R.attr.materialAlertDialogTheme);

        // A missing attribute yields 0, which skips the overlay wrapper below.
        int materialAlertDialogThemeOverlayId =
                materialAlertDialogThemeOverlay == null ? 0 : materialAlertDialogThemeOverlay.data;

        Context contextWithThemeOverlay =
                StyleResolver.resolveStyle(
                        R.attr.alertDialogStyle,
                        R.style.MaterialAlertDialog_MaterialComponents,
                        context,
                        null,
                        new int[]{});

        if (materialAlertDialogThemeOverlayId != 0) {
            contextWithThemeOverlay =
                    new ThemeContextWrapper(
                            contextWithThemeOverlay,
                            materialAlertDialogThemeOverlayId);
        }

        return contextWithThemeOverlay;
    }

    /**
     * Repeats the lookup from themedContext and returns 0 when the theme has no
     * materialAlertDialogTheme.
     */
    private static int themeResId(Context context) {
        TypedValue materialAlertDialogThemeOverlay =
                ThemeAttrs.resolveTypedAttr(context.getTheme(),
                        R.attr.materialAlertDialogTheme);

        int materialAlertDialogThemeOverlayId =
                materialAlertDialogThemeOverlay == null ? 0 : materialAlertDialogThemeOverlay.data;

        return materialAlertDialogThemeOverlayId;
    }

    @Override
    public final f_2 b() {
        final f_2 dialog = super.b();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // Matching the drawable's elevation to the decor view lets the overlay tint the fill for
        // that height.
        if (background != null) {
            background.setElevation(decorView.getElevation());
        }
        // A new InsetDrawable is made per dialog, but each one wraps the single background
        // drawable owned by this builder.
        InsetDrawable insetDrawable =
                new InsetDrawable(
                        background, background_insets.left, background_insets.top, background_insets.right, background_insets.bottom);
        window.setBackgroundDrawable(insetDrawable);
        // The listener needs only the left and top insets to shift content bounds into window
        // coordinates.
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, background_insets));
        return dialog;
    }
}
