/*
 * Handles clicks on the home screen. One listener class serves several views, and the caseIndex
 * fixed at construction decides what a click does: it either opens the profile popup menu anchored
 * at the clicked view, or navigates from the home fragment to one of five destinations through its
 * NavController.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HomeFragment;

import java.lang.reflect.Field;

import app.ui.DelegatingCallback;
import androidx.appcompat.widget.PopupMenu;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the profile menu and 1 to 4 select fixed navigation
     * actions. Every other value, negative ones included, falls through to the settings
     * destination.
     */
    public final int caseIndex;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        HomeFragment homeFragment = fragment;
        switch (i) {
            case 0:
                // requireContext throws if the fragment is not attached, so a click arriving after
                // detachment fails here before any menu is built.
                Context context = homeFragment.requireContext();
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_profile, popupMenu.getMenu());
                // Force the popup to show menu icons through its private helper field.
                try {
                    // Any failure in this reflective chain lands in the empty catch, and the menu
                    // is then shown without icons. This covers a missing field or method, and a
                    // null helper object that makes the getClass call throw.
                    Field declaredField = PopupMenu.class.getDeclaredField("mPopup");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(popupMenu);
                    obj.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(obj, Boolean.TRUE);
                } catch (Exception unused) {
                }
                // Menu item clicks are routed to a DelegatingCallback built with 17 and the
                // fragment; this branch only inflates the menu and displays it.
                popupMenu.setOnMenuItemClickListener(new DelegatingCallback(17, homeFragment));
                // The popup is shown only if it is not already showing. Without an anchor, this
                // throws instead of showing.
                popupMenu.show();
                return;
            case 1:
                androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_scanWeighFragment, null);
                return;
            case 2:
                androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_verifyAtCbtwfFragment, null);
                return;
            case 3:
                androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_hcfRegistrationFragment, null);
                return;
            case 4:
                androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_myRouteFragment, null);
                return;
            default:
                androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_settingsFragment, null);
                return;
        }
    }
}
