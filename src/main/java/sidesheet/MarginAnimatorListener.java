package sidesheet;

import com.google.android.material.math.MathUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Moves the margin from startMargin to 0 as the animation progresses.
 */
public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final SideSheetBehavior<?> behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    public MarginAnimatorListener(SideSheetBehavior<?> behavior, ViewGroup.MarginLayoutParams params, int startMargin, View contentView)
    {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        var sheetEdgeHelper = behavior.a;
        var progress = animation.getAnimatedFraction();
        var startValue = startMargin;
        var endValue = 0;

        var animatedValue = MathUtils.lerp(startValue, endValue, progress);

        // Changing layout param fields has no visible effect until the next layout pass, so a
        // layout is requested after every update.
        sheetEdgeHelper.setMargin(params, animatedValue);
        contentView.requestLayout();
    }
}
