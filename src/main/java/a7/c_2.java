/*
 * Forwards each frame of a ValueAnimator to the view held in the delegate's d field: kind 0
 * applies the animated float as alpha, and any other kind applies it as equal X and Y scale.
 */
package a7;

import android.animation.ValueAnimator;
import android.view.View;

public final class c_2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the branch in onAnimationUpdate: 0 means alpha, and every other value means scale.
     */
    public final int a;
    public final f_2 b;

    public c_2(f_2 delegate, int kind) {
        this.a = kind;
        this.b = delegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is unboxed from Float, so the animator must produce floats.
        switch (this.a) {
            case 0:
                w_2 delegate = (w_2) this.b;
                delegate.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.d.setAlpha(floatValue);
                return;
            default:
                w_2 scaleDelegate = (w_2) this.b;
                scaleDelegate.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view2 = scaleDelegate.d;
                view2.setScaleX(floatValue2);
                view2.setScaleY(floatValue2);
                return;
        }
    }
}
