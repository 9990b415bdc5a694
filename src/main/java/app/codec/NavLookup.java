package app.codec;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stands for androidx.navigation.fragment.NavHostFragment.findNavController(Fragment).
 */
public final class NavLookup {

    private NavLookup() {
    }

    public static NavController find(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
