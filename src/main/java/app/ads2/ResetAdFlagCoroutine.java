/*
 * Coroutine body that sets the first-open ad-click flag in AdSettings preferences to false and
 * returns Unit in one call, as it never suspends. AppForegroundObserver.onStart launches it after
 * reading the flag, so that start's events still use the clicked names while later transitions use
 * the plain ones unless the flag is set again.
 */
package app.ads2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ResetAdFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdSettings owner;

    public ResetAdFlagCoroutine(AdSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetAdFlagCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created on every invoke, so the same lambda object can be launched
        // more than once.
        return ((ResetAdFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AdSettings adSettings = this.owner;
        // Clears the stored first-open ad-click flag
        adSettings.preferences.setFirstOpenAdClicked(false);
        return Unit.INSTANCE;
    }
}
