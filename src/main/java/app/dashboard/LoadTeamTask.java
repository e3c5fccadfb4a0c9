package app.dashboard;

import core.Unit;

import utils.CoroutineScopeUtils;

import coroutine.context.CoroutineContinuation;

import suspend.SuspendLambda;

import functions.Function2;

import scope.CoroutineScopeHolder;

import config.CountryTier;

import intrinsics.SuspendState;

/**
 * A two-argument suspend lambda whose body returns
 * repository.parseConfigRewardedInterstitialAds(request). invoke builds a fresh copy via create,
 * bound to the supplied continuation, and runs it to completion with Unit.INSTANCE as the resumed
 * value, so the task finishes in one pass.
 */
public final class LoadTeamTask extends SuspendLambda implements Function2 {

    public final CountryTier request;
    public final RemoteConfigRepository repository;

    public LoadTeamTask(RemoteConfigRepository repository, CountryTier request, CoroutineContinuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation coroutineContinuation, Object obj) {
        // Only repository and request move to the copy; obj is not used.
        return new LoadTeamTask(repository, request, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fix the argument order: the scope holder comes first, then the continuation. A
        // swapped pair throws ClassCastException.
        return ((LoadTeamTask) create((CoroutineContinuation) obj2, (CoroutineScopeHolder) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendMarker = SuspendState.COROUTINE_SUSPENDED;
        // This check runs first, so a failure it raises for obj stops the task before the
        // repository is touched.
        CoroutineScopeUtils.throwOnFailure(obj);
        int stability = RemoteConfigRepository.stability;
        return repository.parseConfigRewardedInterstitialAds(request);
    }
}
