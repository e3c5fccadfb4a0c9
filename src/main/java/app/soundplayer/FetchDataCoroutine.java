/*
 * Suspend lambda that loads the data for key from the FlashAlertViewModel's app through
 * DataLoader.load and returns it as the coroutine result. invoke builds a fresh instance bound to
 * the given continuation through create, then runs invokeSuspend on it.
 */
package app.soundplayer;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import data.DataLoader;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class FetchDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashAlertViewModel source;
    public final String key;

    public FetchDataCoroutine(FlashAlertViewModel flashAlertViewModel, String key, Continuation continuation) {
        super(2, continuation);
        this.source = flashAlertViewModel;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchDataCoroutine(this.source, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((FetchDataCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resume value before loading. The load itself runs
        // without suspending.
        ResultKt.throwOnFailure(obj);

        return DataLoader.load(this.source.app, this.key);
    }
}
