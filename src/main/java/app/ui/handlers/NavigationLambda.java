/*
 * Defines two shared singleton function objects selected by kind. navOptionsToHome configures a
 * NavOptions builder to pop back to the home destination, and HomeStateObserver passes it when
 * moving to login. waypointHandler only checks that its waypoint argument is non-null and returns
 * Unit.
 */
package app.ui.handlers;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.model.MobileWaypointDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

public final class NavigationLambda extends Lambda implements Function1 {
    /**
     * Both singletons have arity 1, since each takes exactly one argument.
     */
    public static final NavigationLambda navOptionsToHome = new NavigationLambda(1, 0);
    public static final NavigationLambda waypointHandler = new NavigationLambda(1, 1);
    public final int kind;

    public NavigationLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0:
                NavOptionsBuilder it = (NavOptionsBuilder) param;
                // checkNotNullParameter throws if the builder is null, before any option is set.
                Intrinsics.checkNotNullParameter(it, "$this$navOptions");
                // builder.inclusive (true) means the home destination itself is popped as well.
                it.popUpTo(R.id.homeFragment, (PopUpToBuilder builder) -> {
                    builder.setInclusive(true);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            default:
                MobileWaypointDTO it2 = (MobileWaypointDTO) param;
                // Apart from this null check the waypoint is not used.
                Intrinsics.checkNotNullParameter(it2, "it");
                return Unit.INSTANCE;
        }
    }
}
