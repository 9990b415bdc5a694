package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Stands for the Kotlin extension facades {@link ViewModelKt} and {@link LifecycleOwnerKt}. */
public final class w0_2 {
    private w0_2() {
    }

    /** {@code viewModel.viewModelScope}. */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** {@code owner.lifecycleScope}. */
    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
