package app.codec;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stands for androidx.navigation.fragment.NavHostFragment's findNavController.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
