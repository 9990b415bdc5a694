/*
 * Coroutine state machine with two labels: label 0 starts the kind's suspend function, and label 1
 * resumes after that function has suspended. invoke builds a fresh copy through create, so each
 * launch gets its own label, and then drives it with invokeSuspend. The suspend function receives
 * this block as its continuation, so when it completes later, the coroutine machinery calls
 * invokeSuspend again at label 1.
 */
package androidx.work;

import app.pickup.AlertViewModel;
import app.pickup.OperatorHomeViewModel;
import app.pickup.ProfileViewModel;

import com.gallatro.mobile.ui.SplashFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launch block picked by kind; each kind runs one suspend function of SuspendWorkLambda.kt on its
 * owner: 1 loadOperatorProfile (OperatorHomeViewModel), 2 loadRoutes (AlertViewModel), 3
 * loadProfile (ProfileViewModel), 7 signOut (the change-password ProfileViewModel of app.ui.handlers),
 * 8 startBackgroundTask (SplashFragment).
 */
public final class LaunchBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Object owner;
    public final int kind;
    /**
     * 0 before the first step, 1 once the suspend function has been started; any other value is
     * rejected.
     */
    public int label;

    public LaunchBlock(Object owner, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies owner and kind but not label, so the new block starts at label 0, whatever this
        // one has reached.
        return new LaunchBlock(this.owner, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the fresh copy, not this instance, with Unit as its first result.
        return ((LaunchBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The marker a suspend call returns when it has paused instead of finishing.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failure passed in for the first step is rethrown before anything starts.
                ResultKt.throwOnFailure(result);
                // Label moves to 1 before the call, so a later resume lands in case 1 even when
                // start suspends.
                this.label = 1;
                // Any other return means the function finished at once; its value is dropped and
                // the block completes with Unit.
                if (start() == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after a suspension: a failure of the suspend function is rethrown here,
                // otherwise the block completes with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label besides 0 and 1 ends here with IllegalStateException.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls the suspend function of this kind with this block as its continuation.
     */
    private Object start() {
        // Kinds 4, 5 and 6 have no case here, so, like any other unlisted kind, kind 5 throws
        // IllegalStateException.
        switch (this.kind) {
            case 1:
                return SuspendWorkLambdaKt.loadOperatorProfile((OperatorHomeViewModel) this.owner, this);
            case 2:
                return SuspendWorkLambdaKt.loadRoutes((AlertViewModel) this.owner, this);
            case 3:
                return SuspendWorkLambdaKt.loadProfile((ProfileViewModel) this.owner, this);
            case 7:
                return ChangePasswordWorkKt.signOut((app.ui.handlers.ProfileViewModel) this.owner, this);
            case 8:
                return SuspendWorkLambdaKt.startBackgroundTask((SplashFragment) this.owner, this);
            default:
                throw new IllegalStateException("Unknown launch block " + this.kind);
        }
    }
}
