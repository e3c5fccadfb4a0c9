/*
 * Suspend lambda that picks one cat-to-human phrase at random and returns it as the coroutine's
 * result. The coroutine machinery calls invoke, which uses create to make a fresh instance bound
 * to the same repository and then runs that instance's body at once. The body never suspends. It
 * builds the phrase list, picks an entry with a time-seeded generator and returns that
 * AnimalToHuman object directly, so the caller receives a value rather than the suspended marker.
 */
package app.caldato;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.random.RandomKt;

import kotlinx.coroutines.CoroutineScope;

import app.resources.PhraseResources;

import java.util.Date;
import java.util.List;

public final class RandomCategoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Passed along unchanged to every instance that create makes.
    */
   public final PhraseRepository repository;

   public RandomCategoryCoroutine(PhraseRepository phraseRepository, Continuation continuation) {
      // Arity 2 matches Function2: a receiver scope and a completion continuation.
      super(2, continuation);
      this.repository = phraseRepository;
   }


   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The first argument is not used; only the repository and the new continuation go into the
      // copy. Each launch therefore runs on its own instance with fresh state.
      return new RandomCategoryCoroutine(this.repository, continuation);
   }


   @Override
   public final Object invoke(Object receiver, Object completion) {
      // The receiver is cast to CoroutineScope, so passing any other object fails here with
      // ClassCastException.
      CoroutineScope coroutineScope = (CoroutineScope) receiver;
      // Unit is passed as the initial result, which throwOnFailure in invokeSuspend treats as
      // success.
      return ((RandomCategoryCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }


   @Override
   public final Object invokeSuspend(Object coroutine_suspended) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resumed value wraps a failure, its exception is rethrown here before any phrase is
      // built.
      ResultKt.throwOnFailure(coroutine_suspended);
      // Each entry pairs a PhraseResources constant with a string identical to that constant's
      // name. The mutable list of 43 entries is rebuilt on every run, so nothing is cached between
      // calls. The seed is the wall-clock time in milliseconds, so two runs started within the
      // same millisecond build identical generators and return the same phrase.
      List phrases = CollectionsKt.mutableListOf(new AnimalToHuman[]{
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_1, "content_translate_cat_to_human_1"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_2, "content_translate_cat_to_human_2"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_3, "content_translate_cat_to_human_3"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_4, "content_translate_cat_to_human_4"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_5, "content_translate_cat_to_human_5"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_6, "content_translate_cat_to_human_6"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_7, "content_translate_cat_to_human_7"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_8, "content_translate_cat_to_human_8"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_9, "content_translate_cat_to_human_9"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_10, "content_translate_cat_to_human_10"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_11, "content_translate_cat_to_human_11"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_12, "content_translate_cat_to_human_12"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_13, "content_translate_cat_to_human_13"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_14, "content_translate_cat_to_human_14"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_15, "content_translate_cat_to_human_15"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_16, "content_translate_cat_to_human_16"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_17, "content_translate_cat_to_human_17"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_18, "content_translate_cat_to_human_18"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_19, "content_translate_cat_to_human_19"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_20, "content_translate_cat_to_human_20"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_21, "content_translate_cat_to_human_21"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_22, "content_translate_cat_to_human_22"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_23, "content_translate_cat_to_human_23"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_24, "content_translate_cat_to_human_24"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_25, "content_translate_cat_to_human_25"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_26, "content_translate_cat_to_human_26"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_27, "content_translate_cat_to_human_27"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_28, "content_translate_cat_to_human_28"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_29, "content_translate_cat_to_human_29"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_30, "content_translate_cat_to_human_30"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_31, "content_translate_cat_to_human_31"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_32, "content_translate_cat_to_human_32"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_33, "content_translate_cat_to_human_33"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_34, "content_translate_cat_to_human_34"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_35, "content_translate_cat_to_human_35"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_36, "content_translate_cat_to_human_36"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_37, "content_translate_cat_to_human_37"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_38, "content_translate_cat_to_human_38"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_39, "content_translate_cat_to_human_39"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_40, "content_translate_cat_to_human_40"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_41, "content_translate_cat_to_human_41"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_42, "content_translate_cat_to_human_42"),
            new AnimalToHuman(PhraseResources.content_translate_cat_to_human_43, "content_translate_cat_to_human_43")
      });
      // The index comes from a generator seeded with the current time.
      return phrases.get(RandomKt.Random(new Date().getTime()).nextInt(phrases.size() - 1));
   }
}
