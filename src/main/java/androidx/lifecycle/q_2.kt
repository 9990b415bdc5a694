/*
 * Runs one of two suspend blocks, chosen by kind, against the fragment held in owner. Kind 4 maps
 * each change-password state onto the screen: setLoading runs every time, errors show their
 * message, and success and sign-out navigate away. Kind 6 starts two independent collectors in the
 * supplied scope and returns without waiting for them. The owner and the value are cast to what
 * the kind expects, so a mismatched pair fails with ClassCastException.
 */
package androidx.lifecycle

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.handlers.ErrorState
import app.ui.handlers.LoadingState
import app.ui.handlers.LoginFragmentCollectorCoroutine
import app.ui.handlers.SignedOutState
import app.ui.handlers.SuccessState
import com.gallatro.mobile.R
import com.gallatro.mobile.ui.ChangePasswordFragment
import com.gallatro.mobile.ui.LoginFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspend blocks of the fragments, picked by kind: 4 renders each change-password state
 * (ChangePasswordFragment), 6 collects the login state and the login events side by side while the
 * view is STARTED (LoginFragment). The value is the collected state, or the scope for kind 6.
 */
class q_2(
    private val owner: Any,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // Any kind other than 4 or 6 throws IllegalStateException naming that kind.
        when (kind) {
            4 -> renderChangePassword(owner as ChangePasswordFragment, value)
            6 -> {
                val fragment = owner as LoginFragment
                val scope = value as CoroutineScope
                // Two separate launches let both collectors suspend independently; run one after
                // the other in a single block, the second would not start until the first
                // finished.
                scope.launch { LoginFragmentCollectorCoroutine(fragment, 0).invoke(this) }
                scope.launch { LoginFragmentCollectorCoroutine(fragment, 1).invoke(this) }
            }
            else -> throw IllegalStateException("Unknown block $kind")
        }
    }

    private fun renderChangePassword(fragment: ChangePasswordFragment, state: Any?) {
        // With no binding there is nothing to render, so the state is dropped without any change
        // to the screen.
        val binding = fragment.binding ?: return
        // Runs for every state, so any state other than LoadingState also switches the loading
        // display off.
        ChangePasswordFragment.setLoading(fragment, state is LoadingState)
        // A state outside these four gets only setLoading(false), since this when has no else
        // branch.
        when (state) {
            is LoadingState -> ChangePasswordFragment.hideErrorText(fragment)
            is ErrorState -> {
                binding.errorText.text = state.message
                binding.errorText.visibility = View.VISIBLE
            }
            is SuccessState -> {
                // The password no longer has to change, so the change screen leaves the back stack.
                val options = NavOptions.Builder().setPopUpTo(R.id.changePasswordFragment, true).build()
                // runCatching discards any exception from navigate, so a failed navigation leaves
                // the screen in place instead of throwing out of the collector.
                runCatching { fragment.findNavController().navigate(R.id.homeFragment, null, options) }
            }
            is SignedOutState -> {
                // Signed out: only login stays on the back stack, as after the home menu's sign-out.
                val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
                // Unlike the success branch, an exception from this navigate propagates to the
                // caller of invoke.
                fragment.findNavController().navigate(R.id.loginFragment, null, options)
            }
        }
    }
}
