/*
 * One class serves two listener roles, casting target as each role needs. Menu clicks treat it as
 * a HomeFragment and success callbacks as a Function1. kind is stored but never read, so each
 * caller must pair a listener role with a matching target or the cast throws ClassCastException.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.fragment.NavHostFragment;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HomeFragment;
import com.google.android.gms.tasks.OnSuccessListener;

import app.pickup.AuthRepository;
import db.CoroutineLauncher;
import home.LogoutTask;
import kotlin.jvm.functions.Function1;

/**
 * Callback picked by kind. 17: HomeFragment's avatar menu, where profile opens the profile screen
 * and logout clears the session. 21: a task success listener that hands the result to the wrapped
 * function.
 */
public final class DelegatingCallback implements PopupMenu.OnMenuItemClickListener, OnSuccessListener {
    public final int kind;
    public final Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeFragment fragment = (HomeFragment) this.target;
        int itemId = menuItem.getItemId();
        // Navigation uses the fragment's NavController and a fixed action, so the current
        // destination must own that action.
        if (itemId == R.id.menu_profile) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_profileFragment, null);
            return true;
        }
        if (itemId == R.id.menu_logout) {
            AuthRepository authRepository = (AuthRepository) fragment.homeViewModel.getValue();
            // Logout runs asynchronously, so true is returned before it finishes.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authRepository), null, new LogoutTask(authRepository, null, 1), 3);
            return true;
        }
        // Returning false tells PopupMenu the item was not handled here.
        return false;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }
}
