/*
 * Suspend-lambda state machine for logout: invokeSuspend runs the repository's session clear and
 * then the event send, with label naming the step to resume at. create gives each launch its own
 * instance carrying the same repository and kind, and invoke builds that instance and starts it
 * with Unit.
 */
package home;

import app.pickup.AuthRepository;
import app.pickup.SessionEnded;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Logout from the home screen's avatar menu (kind 1): clears the stored session through the
 * session initializer, then sends SessionEnded, on which home goes back to login.
 */
public final class LogoutTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthRepository authRepository;
    public final int kind;
    /**
     * 0 before start, 1 while waiting on clearSession, 2 while waiting on send; any other value
     * reaches the default branch and throws.
     */
    public int label;

    public LogoutTask(AuthRepository authRepository, Continuation continuation, int kind) {
        super(2, continuation);
        this.authRepository = authRepository;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LogoutTask(this.authRepository, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogoutTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that, if clearSession suspends, the later resume lands in
                // case 1 instead of repeating the clear.
                this.label = 1;
                if (this.authRepository.authRepository.clearSession(this) == suspended) {
                    return suspended;
                }
                // falls through: the session is cleared
            case 1:
                // On a resumed path the result carries clearSession's outcome; a failure is
                // rethrown here, so SessionEnded is never sent after a failed clear.
                ResultKt.throwOnFailure(result);
                this.label = 2;
                if (this.authRepository.eventChannel.send(SessionEnded.INSTANCE, this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                // Resumed after send; a failed send is rethrown, otherwise the body completes with
                // Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
