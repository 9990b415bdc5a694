/*
 * Runs the token write as a coroutine body. create copies the captured token and owner into a
 * fresh instance for each run, and invoke chains create with invokeSuspend. invokeSuspend does all
 * the work without suspending, so the stored value and the flow change together.
 */
package app.secure;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * The body AuthPreferences.saveToken runs on the IO dispatcher: stores the token (a null token
 * removes it) and then publishes it on tokenFlow.
 */
public final class TokenSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public final AuthPreferences owner;

    public TokenSaveTask(String token, AuthPreferences owner, Continuation completion) {
        super(2, completion);
        this.token = token;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TokenSaveTask(this.token, this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TokenSaveTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        SharedPreferences.Editor edit = this.owner.prefs.edit();
        if (this.token == null) {
            edit.remove("auth_token");
        } else {
            edit.putString("auth_token", this.token);
        }
        // commit blocks until the write is done, so the stored token is in place before tokenFlow
        // is set on the next line.
        edit.commit();
        this.owner.tokenFlow.setValue(this.token);
        return Unit.INSTANCE;
    }
}
