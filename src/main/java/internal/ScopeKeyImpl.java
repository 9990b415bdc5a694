/*
 * Bound one-argument function reference built on FunctionReferenceImpl, which derives equality and
 * hashing from receiver, owner, name and signature.
 */
package internal;

import com.gallatro.mobile.MainActivity;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The reference MainActivity::bindUpdateState on one activity: equal for the same activity.
 */
public final class ScopeKeyImpl extends FunctionReferenceImpl {
    public ScopeKeyImpl(MainActivity activity) {
        super(1, activity, MainActivity.class, "bindUpdateState", "bindUpdateState(Lapp/update/ProfileState;)V", 0);
    }
}
