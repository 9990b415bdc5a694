/*
 * A single Function1 class standing for three functions chosen by kind; the private constructor
 * means V, W and X are the only instances, and invoke switches on kind.
 */
package t2;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function1;

/**
 * Stands for navigation's Kotlin lambda singletons: V steps from a NavGraph to its start
 * destination (null for any other destination), W steps from a view to its parent view, X gives
 * the NavController set on a view or its parents (null when none).
 */
public final class b_2 implements Function1 {
    public static final b_2 V = new b_2(0);
    public static final b_2 W = new b_2(1);
    public static final b_2 X = new b_2(2);

    /**
     * V is 0, W is 1 and X is 2; any value other than 0 or 1 would take the default, NavController
     * branch.
     */
    public final int kind;

    private b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                // A value that is not a graph, null included, gives null, since instanceof is
                // false for null.
                if (value instanceof NavGraph) {
                    NavGraph graph = (NavGraph) value;
                    // findNode may itself return null when the start id names no node in this
                    // graph.
                    return graph.findNode(graph.getStartDestinationId());
                }
                return null;
            case 1: {
                // The cast is unchecked: a value that is not a View throws ClassCastException, and
                // null throws NullPointerException.
                ViewParent parent = ((View) value).getParent();
                // A parent that is not a View, as at the top of the hierarchy, gives null, so
                // repeated steps end there.
                return parent instanceof View ? parent : null;
            }
            default:
                // Only IllegalStateException, thrown when no controller is found, becomes null;
                // any other exception passes to the caller.
                try {
                    return Navigation.findNavController((View) value);
                } catch (IllegalStateException notSet) {
                    return null;
                }
        }
    }
}
