/*
 * Holds the home screen's views as public final fields set once by the constructor. Four of them,
 * the avatar and the three text views, are also passed to the parent views.HomeBinding, so both
 * types refer to the same instances.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of fragment_home that HomeFragment keeps; the other ids of the layout are only checked.
 */
public final class HomeBinding extends views.HomeBinding {
    public final ShapeableImageView avatarView;
    public final MaterialButton btnSettings;
    public final MaterialCardView cardMyRoute;
    public final MaterialCardView cardPickup;
    public final MaterialCardView cardRegister;
    public final MaterialCardView cardVerify;
    public final TextView textGreetingTitle;
    public final TextView textPendingValue;
    public final TextView textSyncValue;

    public HomeBinding(ShapeableImageView avatarView, MaterialButton btnSettings, MaterialCardView cardMyRoute,
            MaterialCardView cardPickup, MaterialCardView cardRegister, MaterialCardView cardVerify,
            TextView textGreetingTitle, TextView textPendingValue, TextView textSyncValue) {
        // The parent receives the avatar and the three text views in this order and no buttons or
        // cards, so code that reads through the parent type sees only those four.
        super(avatarView, textGreetingTitle, textPendingValue, textSyncValue);
        this.avatarView = avatarView;
        this.btnSettings = btnSettings;
        this.cardMyRoute = cardMyRoute;
        this.cardPickup = cardPickup;
        this.cardRegister = cardRegister;
        this.cardVerify = cardVerify;
        this.textGreetingTitle = textGreetingTitle;
        this.textPendingValue = textPendingValue;
        this.textSyncValue = textSyncValue;
    }
}
