/*
 * A two-argument suspend lambda that returns repository.remoteConfigService.fetch(). Unlike the
 * request-based tasks it carries only the repository, and it reaches through that repository's
 * remoteConfigService field instead of calling a parse method. invoke runs a fresh copy built by
 * create.
 */
package app.dashboard;

import core.Unit;

import utils.CoroutineScopeUtils;

import coroutine.context.CoroutineContinuation;

import suspend.SuspendLambda;

import functions.Function2;

import scope.CoroutineScopeHolder;

import intrinsics.SuspendState;

public final class LoadStatsTask extends SuspendLambda implements Function2 {

    public final RemoteConfigRepository repository;

    public LoadStatsTask(RemoteConfigRepository repository, CoroutineContinuation continuation) {
        // The arity 2 matches invoke's two arguments.
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation coroutineContinuation, Object obj) {
        return new LoadStatsTask(repository, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScopeHolder and obj2 a CoroutineContinuation, or a
        // ClassCastException is thrown.
        return ((LoadStatsTask) create((CoroutineContinuation) obj2, (CoroutineScopeHolder) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendMarker = SuspendState.COROUTINE_SUSPENDED;
        CoroutineScopeUtils.throwOnFailure(obj);
        // The local refers to the same object as the field.
        RemoteConfigRepository repository = this.repository;
        return repository.remoteConfigService.fetch();
    }
}
