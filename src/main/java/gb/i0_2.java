package gb;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands for kotlinx.coroutines.flow.StartedEagerly (package-private in the library, SharingStarted.Eagerly).
 */
public final class i0_2 implements SharingStarted {

    @Override
    public Flow command(StateFlow subscriptionCount) {
        return SharingStarted.Companion.getEagerly().command(subscriptionCount);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
