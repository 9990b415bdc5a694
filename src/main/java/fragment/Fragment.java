package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stands for {@link androidx.fragment.app.Fragment}: maps the obfuscated member names that the app's
 * fragments override and call onto the real ones.
 */
public abstract class Fragment extends androidx.fragment.app.Fragment {
    /** Stands for the private mCalled flag, set by overrides that do not call super. */
    public boolean u0;

    /** Stands for the private mView field: the view made by onCreateView, null once it is destroyed. */
    public View w0;

    public Fragment() {
        super();
    }

    public Fragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** onGetLayoutInflater. */
    public LayoutInflater C(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return C(savedInstanceState);
    }

    /** getContext. */
    public Context i() {
        return super.getContext();
    }

    @Override
    public Context getContext() {
        return i();
    }

    /** getDefaultViewModelProviderFactory. */
    public ViewModelProvider.Factory c() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c();
    }

    /** onViewCreated, without the saved state. */
    public void J(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        J(view);
        onViewCreated(view);
    }

    /** onViewCreated, without the saved state, under its plain name. */
    public void onViewCreated(View view) {
    }

    /** onDestroyView. */
    public void A() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
        w0 = null;
    }

    /**
     * onAttach(Context). Overrides of onAttach(Activity) (or w) mark the call with {@link #u0}
     * instead of calling super; this hands that mark on to the real fragment.
     */
    @Override
    public void onAttach(Context context) {
        x(context);
    }

    /** onAttach(Activity). */
    public void w(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        w(activity);
    }

    /** onAttach(Context). */
    public void x(Context context) {
        u0 = false;
        super.onAttach(context);
        Activity activity = getActivity();
        if (u0 && activity != null) {
            super.onAttach(activity);
        }
    }

    /** onResume. */
    public void F() {
    }

    @Override
    public void onResume() {
        super.onResume();
        F();
    }

    /** requireContext. */
    public final Context O() {
        return requireContext();
    }

    /** getResources, which needs an attached context. */
    public final android.content.res.Resources requireResources() {
        return getResources();
    }

    /** startActivity. */
    public final void T(android.content.Intent intent) {
        startActivity(intent);
    }

    /** registerForActivityResult, with the callback first. */
    public final <I, O> androidx.activity.result.ActivityResultLauncher<I> M(
            androidx.activity.result.ActivityResultCallback<O> callback,
            androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    /** isAdded. */
    public final boolean r() {
        return isAdded();
    }

    /** requireView. */
    public final View P() {
        return requireView();
    }

    /** onCreateView, without the saved state; by default the content layout given to the constructor. */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = z(inflater, container);
        w0 = view;
        return view;
    }

    /** getViewLifecycleOwner. */
    public final LifecycleOwner o() {
        return getViewLifecycleOwner();
    }

    /** requireActivity. */
    public final FragmentActivity N() {
        return requireActivity();
    }

    /** getString. */
    public final String m(int resId) {
        return getString(resId);
    }
}
