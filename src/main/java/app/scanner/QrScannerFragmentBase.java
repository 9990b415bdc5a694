/*
 * Hilt plumbing for the QR scanner fragment. On attach it wraps the host context once, creates the
 * component manager on first use and injects. The layout inflater, getContext() and the default
 * ViewModel factory are all routed through that wrapped context and Hilt. initContextWrapper()
 * must run before getContext() can return a non-null value, and both onAttach overloads make sure
 * it does.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for {@link QrScannerFragment}.
 */
public abstract class QrScannerFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper() and returned by getContext(); onAttach checks that it
   * still belongs to the same activity.
   */
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the double-checked locking in componentManager() hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(); this flag limits injection to the first call.
   */
  public boolean injected = false;

  public QrScannerFragmentBase() {
    super(R.layout.fragment_qr_scanner);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapped context makes views inflated by this fragment see Hilt's context
    // instead of the raw host context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /** Wraps the host context once so that Hilt can resolve this fragment's component. */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the fragment is detached and the fix is enabled, null is returned, as
    // Fragment.getContext() would return; otherwise initContextWrapper() runs and its wrapper is
    // returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper has been initiated properly.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void inject() {
    if (!injected) {
      injected = true;
      ScannerEntryPoint entryPoint = (ScannerEntryPoint) generatedComponent();
      QrScannerFragment fragment = UnsafeCasts.unsafeCast(this);
    }
  }
}
