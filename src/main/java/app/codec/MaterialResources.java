/*
 * Static forwarder to Material's MaterialResources.getColorStateList: resolves the color state
 * list held at index of the given TypedArray, using the Context.
 */
package app.codec;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Stands for Material's MaterialResources.getColorStateList.
 */
public final class MaterialResources {
    private MaterialResources() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index);
    }
}
