package app.ui.handlers;

import android.content.Context;
import android.view.View;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HomeFragment;

import java.lang.reflect.Field;

import app.ui.DelegatingCallback;
import m.k2_2;

public final class HomeClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // caseIndex picks the action: 0 opens the profile menu, 1 to 4 navigate to their
        // destinations, and any other value goes to settings.
        int i = caseIndex;
        HomeFragment homeFragment = fragment;
        switch (i) {
            case 0:
                Context context = homeFragment.O();
                k2_2 popupMenu = new k2_2(context, view);
                new androidx.appcompat.view.SupportMenuInflater(context).inflate(R.menu.menu_profile, popupMenu.a);
                // Force the popup to show menu icons through its private helper field.
                try {
                    Field declaredField = k2_2.class.getDeclaredField("b");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(popupMenu);
                    obj.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(obj, Boolean.TRUE);
                } catch (Exception unused) {
                }
                // The callback is attached before the popup is shown.
                popupMenu.c = new DelegatingCallback(17, homeFragment);
                l.v_2 menuPopupHelper = popupMenu.b;
                // The popup is shown only if b() returns false. Without an anchor in f, this
                // throws instead of showing.
                if (!menuPopupHelper.b()) {
                    if (menuPopupHelper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuPopupHelper.d(0, 0, false, false);
                }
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
