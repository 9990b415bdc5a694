package app.codec;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stands for androidx.navigation.fragment.FragmentKt (findNavController).
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
