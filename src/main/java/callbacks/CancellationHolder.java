/*
 * A Coil image target that writes load results into HomeFragment's avatar view through the
 * fragment's binding field, which it reads afresh for each callback.
 */
package callbacks;

import android.graphics.drawable.Drawable;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HomeFragment;

import coil.target.Target;
import views.HomeBinding;

/**
 * Coil target for HomeFragment's avatar (kind 16): a loaded photo replaces the avatar image, a
 * failed load shows the placeholder. Results that arrive after the view is destroyed are dropped.
 */
public final class CancellationHolder implements Target {
    public final int kind;
    public final HomeFragment fragment;

    public CancellationHolder(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Drawable result) {
        HomeBinding binding = this.fragment.binding;
        // A null binding means there is no view to update, so the loaded drawable is ignored.
        if (binding != null) {
            binding.avatarImage.setImageDrawable(result);
        }
    }

    @Override
    public final void onError(Drawable error) {
        HomeBinding binding = this.fragment.binding;
        if (binding != null) {
            // The error drawable supplied by Coil is ignored, and the fixed placeholder resource
            // is shown instead.
            binding.avatarImage.setImageResource(R.drawable.ic_avatar_placeholder);
        }
    }
}
