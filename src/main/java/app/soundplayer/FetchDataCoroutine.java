package app.soundplayer;

import continuations.Continuation;

import core.Unit;

import coroutines.Scope;

import data.DataLoader;

import functions.Function2;

import intrinsics.CoroutineState;

import lambdas.SuspendLambda;

import results.ResultUtils;

/**
 * Suspend lambda that loads the value for key from the view model's app context.
 */
public final class FetchDataCoroutine extends SuspendLambda implements Function2 {
    public final FlashAlertViewModel source;
    public final String key;

    public FetchDataCoroutine(FlashAlertViewModel flashAlertViewModel, String key, Continuation continuation) {
        super(2, continuation);
        this.source = flashAlertViewModel;
        this.key = key;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new FetchDataCoroutine(this.source, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        return ((FetchDataCoroutine) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // state is unused, because the body never suspends and returns its result directly.
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result delivered on resume is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);

        return DataLoader.load(this.source.app, this.key);
    }
}
