/*
 * Returns one resource entry, picked at random, as the body of a coroutine. On each run it reads
 * the device's current hour and builds a list of resource-and-key pairs from a fixed base pool. It
 * then appends one extra block chosen by time of day and returns one element of that list. The
 * class is a two-argument suspend lambda bound to a PhraseRepository. invoke takes a coroutine
 * scope and a continuation, makes a fresh instance through create, and runs invokeSuspend on it at
 * once. The body has no suspension point, so the chosen AnimalToHuman comes back directly as the
 * return value.
 */
package app.caldato;

import app.resources.PhraseResources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.random.RandomKt;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements Function2 so coroutine builders can call it with a scope and a continuation. Its
 * arity must match the 2 passed to the superclass constructor.
 */
public final class PhraseSelector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Repository the lambda is bound to when it is first built. create hands the same reference to
     * every new instance, so every copy shares one owner.
     */
    public final PhraseRepository this$0;

    /**
     * Takes the owner and the continuation that will receive this coroutine's completion. Both
     * must come from the same call site so that create can reproduce the pair.
     */
    public PhraseSelector(final PhraseRepository this$0, final Continuation $completion) {
        // Arity 2 tells the suspend-lambda machinery that create and invoke take two arguments:
        // the receiver-like value and the continuation.
        super(2, $completion);
        this.this$0 = this$0;
    }

    /**
     * Coroutine factory step: it returns a new, unstarted instance tied to the given continuation
     * and to the same repository, which invoke then starts.
     */
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Only the continuation is kept. The value argument is ignored, because the selector needs
        // nothing from the caller beyond the owning view model.
        return new PhraseSelector(this$0, $completion);
    }

    /**
     * Entry point for coroutine builders. The first argument must be a CoroutineScope or the cast
     * below throws ClassCastException, and the second must be a Continuation for the same reason.
     */
    @Override
    public final Object invoke(Object $completion0, Object $completion) {
        // The scope is only handed on to create, which discards it. Any CoroutineScope is
        // therefore accepted, and none of its context shapes the result.
        CoroutineScope scope = (CoroutineScope) $completion0;
        // A fresh instance is built for each call and run straight away with Unit as its input
        // result, so no state carries over between invocations.
        return ((PhraseSelector) create(scope, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs the whole selection in one pass. It reads the clock, assembles the pool, appends
     * exactly one time-of-day block and returns the chosen element. It never returns a suspension
     * marker, so the caller always gets the AnimalToHuman itself.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If $result carries a failure, it is rethrown here before any list is built. On the first
        // run from invoke, $result is Unit, so this passes.
        ResultKt.throwOnFailure($result);

        // Field 11 is Calendar.HOUR_OF_DAY, which runs 0 to 23 in the default time zone, so 14:30
        // local time gives 14. This single value decides which block below is appended. Reading it
        // once keeps the three range checks consistent even if the clock crosses an hour boundary
        // during the run.
        int hour = Calendar.getInstance().get(11);
        // The base pool holds 72 entries, and each pairs a resource with its own name as a string
        // key. Whatever mutableListOf returns must accept addAll, because the time-of-day blocks below
        // append to it in place.
        List list = CollectionsKt.mutableListOf(new AnimalToHuman[]{new AnimalToHuman(PhraseResources.content_translate_dog_to_human_1, "content_translate_dog_to_human_1"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_2, "content_translate_dog_to_human_2"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_3, "content_translate_dog_to_human_3"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_4, "content_translate_dog_to_human_4"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_5, "content_translate_dog_to_human_5"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_6, "content_translate_dog_to_human_6"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_7, "content_translate_dog_to_human_7"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_8, "content_translate_dog_to_human_8"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_9, "content_translate_dog_to_human_9"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_10, "content_translate_dog_to_human_10"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_11, "content_translate_dog_to_human_11"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_12, "content_translate_dog_to_human_12"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_13, "content_translate_dog_to_human_13"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_14, "content_translate_dog_to_human_14"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_14, "content_translate_dog_to_human_14"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_16, "content_translate_dog_to_human_16"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_17, "content_translate_dog_to_human_17"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_18, "content_translate_dog_to_human_18"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_19, "content_translate_dog_to_human_19"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_20, "content_translate_dog_to_human_20"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_21, "content_translate_dog_to_human_21"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_22, "content_translate_dog_to_human_22"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_23, "content_translate_dog_to_human_23"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_24, "content_translate_dog_to_human_24"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_25, "content_translate_dog_to_human_25"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_26, "content_translate_dog_to_human_26"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_27, "content_translate_dog_to_human_27"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_28, "content_translate_dog_to_human_28"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_29, "content_translate_dog_to_human_29"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_30, "content_translate_dog_to_human_30"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_31, "content_translate_dog_to_human_31"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_32, "content_translate_dog_to_human_32"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_33, "content_translate_dog_to_human_33"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_34, "content_translate_dog_to_human_34"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_35, "content_translate_dog_to_human_35"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_36, "content_translate_dog_to_human_36"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_37, "content_translate_dog_to_human_37"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_38, "content_translate_dog_to_human_38"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_39, "content_translate_dog_to_human_39"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_40, "content_translate_dog_to_human_40"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_41, "content_translate_dog_to_human_41"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_42, "content_translate_dog_to_human_42"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_43, "content_translate_dog_to_human_43"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_44, "content_translate_dog_to_human_44"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_45, "content_translate_dog_to_human_45"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_46, "content_translate_dog_to_human_46"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_47, "content_translate_dog_to_human_47"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_48, "content_translate_dog_to_human_48"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_49, "content_translate_dog_to_human_49"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_50, "content_translate_dog_to_human_50"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_51, "content_translate_dog_to_human_51"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_52, "content_translate_dog_to_human_52"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_53, "content_translate_dog_to_human_53"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_54, "content_translate_dog_to_human_54"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_55, "content_translate_dog_to_human_55"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_56, "content_translate_dog_to_human_56"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_57, "content_translate_dog_to_human_57"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_58, "content_translate_dog_to_human_58"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_59, "content_translate_dog_to_human_59"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_60, "content_translate_dog_to_human_60"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_61, "content_translate_dog_to_human_61"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_62, "content_translate_dog_to_human_62"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_63, "content_translate_dog_to_human_63"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_64, "content_translate_dog_to_human_64"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_65, "content_translate_dog_to_human_65"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_66, "content_translate_dog_to_human_66"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_67, "content_translate_dog_to_human_67"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_68, "content_translate_dog_to_human_68"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_69, "content_translate_dog_to_human_69"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_70, "content_translate_dog_to_human_70"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_71, "content_translate_dog_to_human_71"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_72, "content_translate_dog_to_human_72")});
        // Extra phrases depending on the time of day
        if (4 <= hour && hour < 10) {
            // Hours 4 through 9 add 21 entries, so a run at 07:00 draws from 72 + 21 = 93 entries.
            // The three ranges are disjoint and together cover 0 to 23, so exactly one block is
            // appended on every run.
            list.addAll(CollectionsKt.mutableListOf(new AnimalToHuman[]{new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_1, "content_translate_dog_to_human_morning_1"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_2, "content_translate_dog_to_human_morning_2"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_3, "content_translate_dog_to_human_morning_3"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_4, "content_translate_dog_to_human_morning_4"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_5, "content_translate_dog_to_human_morning_5"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_6, "content_translate_dog_to_human_morning_6"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_7, "content_translate_dog_to_human_morning_7"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_8, "content_translate_dog_to_human_morning_8"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_9, "content_translate_dog_to_human_morning_9"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_10, "content_translate_dog_to_human_morning_10"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_11, "content_translate_dog_to_human_morning_11"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_12, "content_translate_dog_to_human_morning_12"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_13, "content_translate_dog_to_human_morning_13"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_14, "content_translate_dog_to_human_morning_14"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_15, "content_translate_dog_to_human_morning_15"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_16, "content_translate_dog_to_human_morning_16"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_17, "content_translate_dog_to_human_morning_17"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_18, "content_translate_dog_to_human_morning_18"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_19, "content_translate_dog_to_human_morning_19"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_20, "content_translate_dog_to_human_morning_20"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_morning_21, "content_translate_dog_to_human_morning_21")}));
        }
        // Hours 10 through 17 add 6 entries, so a run at 13:00 draws from 78. The checks are
        // separate ifs rather than else-if, so the one-block-per-run rule depends on the ranges
        // staying non-overlapping. Widening one range without narrowing its neighbour would append
        // two blocks.
        if (10 <= hour && hour < 18) {
            // addAll copies the temporary list's entries onto the end in order, so midday entries
            // take indices 72 to 77 while the base pool keeps indices 0 to 71.
            list.addAll(CollectionsKt.mutableListOf(new AnimalToHuman[]{new AnimalToHuman(PhraseResources.content_translate_dog_to_human_midday_1, "content_translate_dog_to_human_midday_1"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_midday_2, "content_translate_dog_to_human_midday_2"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_midday_3, "content_translate_dog_to_human_midday_3"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_midday_4, "content_translate_dog_to_human_midday_4"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_midday_5, "content_translate_dog_to_human_midday_5"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_midday_6, "content_translate_dog_to_human_midday_6")}));
        }
        // The night range wraps past midnight, so it is written as two intervals, 18 to 23 and 0
        // to 3. At 02:00 the first half fails and the second holds. At 21:00 the first half holds,
        // and the second is never evaluated.
        if (18 <= hour && hour < 24 || hour >= 0 && hour < 4) {
            // Night hours add 5 entries, for 77 in total, at indices 72 to 76. The return below
            // makes a new Random seeded with the current millisecond and uses it for a single
            // draw. Two calls landing in the same millisecond therefore pick the same index, as
            // long as the pool size is also the same.
            list.addAll(CollectionsKt.mutableListOf(new AnimalToHuman[]{new AnimalToHuman(PhraseResources.content_translate_dog_to_human_night_1, "content_translate_dog_to_human_night_1"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_night_2, "content_translate_dog_to_human_night_2"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_night_3, "content_translate_dog_to_human_night_3"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_night_4, "content_translate_dog_to_human_night_4"), new AnimalToHuman(PhraseResources.content_translate_dog_to_human_night_5, "content_translate_dog_to_human_night_5")}));
        }
        // Index chosen by a generator seeded with the current time
        return list.get(RandomKt.Random(new Date().getTime()).nextInt(list.size() - 1));
    }
}
