/*
 * Holds the four home-screen views in public final fields that the constructor sets once. Because
 * it is a plain class rather than an interface, a binding can extend it and hand its views up
 * through this constructor.
 */
package views;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The home views HomeStateObserver updates, under the names it uses; databinding.HomeBinding
 * (fragment_home) extends it, so HomeFragment.binding reads as either.
 */
public class HomeBinding {
    /** avatarView. */
    public final ShapeableImageView avatarImage;
    /** textGreetingTitle. */
    public final TextView greetingText;
    /** textPendingValue. */
    public final TextView pendingCountText;
    /** textSyncValue. */
    public final TextView syncStatusText;

    /**
     * Argument order is avatar, greeting, pending count, then sync status. The three TextViews
     * share a type, so mixing them up still compiles.
     */
    public HomeBinding(ShapeableImageView avatarImage, TextView greetingText, TextView pendingCountText,
            TextView syncStatusText) {
        this.avatarImage = avatarImage;
        this.greetingText = greetingText;
        this.pendingCountText = pendingCountText;
        this.syncStatusText = syncStatusText;
    }
}
