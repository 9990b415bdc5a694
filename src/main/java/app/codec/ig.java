package app.codec;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stands for androidx.navigation.fragment.FragmentKt (findNavController under its R8 name).
 */
public final class ig {

    private ig() {
    }

    public static NavController a(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
