package app.pickup;

import app.scale.ScaleReading;

import kotlin.ResultKt;

public final class CanAddBagSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements ta.r_2 {
    public String qrCode;
    public ScaleReading reading;
    public String errorMessage;

    public CanAddBagSuspend(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /**
     * The result is true only when qrCode is non-null and kotlin.text.StringsKt.isBlank(code) is false, no error
     * message is set, and the reading is ready.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String code = this.qrCode;
        ScaleReading scaleReading = this.reading;
        String error = this.errorMessage;
        return (code == null || kotlin.text.StringsKt.isBlank(code) || error != null || !scaleReading.isStableReading()) ? false : true;
    }
}
