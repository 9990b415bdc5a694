/*
 * Uninstantiable holder of two attribute arrays from the app's R.styleable, used to read
 * MaterialCalendarItem and ShapeAppearance styles.
 */
package z5;

import com.gallatro.mobile.R;

/**
 * Stands for Material's R.styleable arrays the merged delegate reads.
 */
public final class Styleables {
    public static final int[] calendarItem = R.styleable.MaterialCalendarItem;
    public static final int[] shapeAppearance = R.styleable.ShapeAppearance;

    private Styleables() {
    }
}
