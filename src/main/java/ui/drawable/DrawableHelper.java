/*
 * Static helpers for Android drawables. They stack one drawable centered over another at a clamped
 * size, and tint a mutated copy. They add the checked state to a state set and read a color list
 * out of plain color drawables. Thin wrappers build Insets and fire a camera availability
 * callback.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Insets;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.Gravity;

public abstract class DrawableHelper {
    /**
     * If either drawable is null the other is returned as is. A size of -1 means the overlay's
     * intrinsic size, or the base's when the overlay has none.
     */
    public static Drawable combineLayersSized(Drawable drawable, Drawable drawable2, int size_x, int size_y) {
        if (drawable == null) {
            return drawable2;
        }
        if (drawable2 == null) {
            return drawable;
        }
        int width = size_x == -1 ? drawable2.getIntrinsicWidth() != -1 ? drawable2.getIntrinsicWidth() : drawable.getIntrinsicWidth() : size_x;
        int height = size_y == -1 ? drawable2.getIntrinsicHeight() != -1 ? drawable2.getIntrinsicHeight() : drawable.getIntrinsicHeight() : size_y;
        // When the requested box is larger than the base in either dimension, it is shrunk to fit
        // inside the base with the same aspect ratio. For example, a 100x100 base and a 50x200
        // request give ratio 0.25, below 1, so height becomes 100 and width 25.
        if (width > drawable.getIntrinsicWidth() ||
                height > drawable.getIntrinsicHeight()) {
            float ratio = (float) width / (float) height;
            if (ratio >= (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()) {
                width = drawable.getIntrinsicWidth();
                height = (int) ((float) width / ratio);
            } else {
                height = drawable.getIntrinsicHeight();
                width = (int) ((float) height * ratio);
            }
        }

        // The second drawable becomes layer 1, drawn above the first, sized to the computed box
        // and centered in it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
        layerDrawable.setLayerSize(1, width, height);
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        return layerDrawable;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        } else if (colorStateList != null) {
            // mutate() first so the tint does not reach other drawables sharing this one's constant
            // state. Nothing is mutated without a color list, and a null mode keeps the current
            // mode.
            drawable = drawable.mutate();
            drawable.setTintList(colorStateList);
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        return drawable;
    }

    /**
     * Returns the input unchanged if it already holds state_checked. Otherwise the checked state
     * goes into the first zero slot, or onto a new last slot. For example, {a, 0, 0} becomes {a,
     * checked, 0}.
     */
    public static int[] withCheckedState(int[] array) {
        for (int i = 0; i < array.length; ++i) {
            int state = array[i];
            if (state == android.R.attr.state_checked) {
                return array;
            }
            // A zero slot counts as free space. The array is cloned first, so the caller's array
            // is left unchanged.
            if (state == 0) {
                array = array.clone();
                array[i] = android.R.attr.state_checked;
                return array;
            }
        }
        // There is no checked state and no free slot, so the array grows by one and the checked
        // state goes last.
        int[] expanded = new int[array.length + 1];
        System.arraycopy(array, 0, expanded, 0, array.length);
        expanded[array.length] = android.R.attr.state_checked;
        return expanded;
    }

    /**
     * Only a ColorDrawable, as a one-color list, or a ColorStateListDrawable yields a list. Any
     * other drawable, including null, gives null.
     */
    public static ColorStateList extractColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        } else {
            return null;
        }
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /**
     * Invokes the callback directly, as if the camera service had reported a change in access
     * priorities.
     */
    public static void notifyAccessPriorities(CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
