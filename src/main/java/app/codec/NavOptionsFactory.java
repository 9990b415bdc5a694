package app.codec;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.jvm.functions.Function1;

/**
 * Stands for androidx.navigation.NavOptionsBuilderKt.navOptions(Function1).
 */
public final class NavOptionsFactory {

    private NavOptionsFactory() {
    }

    public static NavOptions build(Function1 optionsBuilder) {
        return NavOptionsBuilderKt.navOptions(optionsBuilder);
    }
}
