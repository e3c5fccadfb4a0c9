/*
 * Fills a caller-supplied list with a fixed catalogue of dog and cat sound entries, run as a
 * Kotlin suspend lambda inside a coroutine scope. A caller builds the loader around its own
 * ArrayList. The coroutine machinery then calls invoke, which uses create to get a fresh instance
 * holding the same list and then runs invokeSuspend. invokeSuspend first rethrows a failed resume
 * result. It then appends 175 AnimalSoundItem entries in one pass with no suspension point, so the
 * body runs start to finish on whichever thread the coroutine is dispatched to. The list is the
 * only shared state, and the code here only appends to it, so each run adds another full set of
 * 175 entries.
 */
package app.sounds;

import app.resources.PhraseResources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Suspend lambda of arity two, taking a scope and a continuation, whose only state is the target
 * list. Because it implements Function2<CoroutineScope, Continuation, Object>, it can stand in for
 * a suspend block with a CoroutineScope receiver.
 */
public final class PetSoundLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Target list, held by reference and shared with every instance that create makes, so every run
    * lands in the caller's object. It is raw-typed, so entries go in as AnimalSoundItem but a
    * reader without a cast gets them back as Object. Running the loader twice on one list leaves
    * every id present twice.
    */
   public final ArrayList sounds;

   /**
    * Stores the list reference exactly as given, with no copy, so the caller sees each append as
    * it happens.
    */
   public PetSoundLoader(ArrayList sounds, Continuation<? super Unit> completion) {
      // The 2 is the lambda's arity and matches the two Function2 parameters. SuspendLambda keeps
      // completion as the continuation that receives the value invokeSuspend finally returns.
      super(2, (Continuation) completion);
      this.sounds = sounds;
   }

   /**
    * The value argument is the CoroutineScope, which the body never reads, so it is dropped. The
    * new instance gets the same list reference, so work done by the clone ends up in the caller's
    * list, not in a copy.
    */
   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new PetSoundLoader(this.sounds, (Continuation) completion);
   }

   /**
    * Runs one full pass: create builds a fresh instance tied to completion, and invokeSuspend
    * starts it with Unit as the initial resume value, which throwOnFailure accepts. The returned
    * value is whatever invokeSuspend returns, which is the boxed Boolean from the last add rather
    * than COROUTINE_SUSPENDED, so a caller treats the call as finished without suspending.
    */
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((PetSoundLoader)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * The body has a single state and no label switch, because nothing in it suspends. Any resume
    * therefore runs the whole sequence of appends from the top.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure result, its exception is rethrown here before
      // any item is added, so the list is left as it was in that case.
      ResultKt.throwOnFailure(result);
      // Local alias of the same list object. The first append goes through it and later ones read
      // the field, but both reach one list, so the order of entries is just the order of the
      // statements below.
      ArrayList sounds = this.sounds;
      // Dog entries come first, starting from id 1. Each entry pairs its id with a PhraseResources
      // constant and an audio file name whose stem repeats that constant's name after the sound_
      // prefix: here sound_dog_curious_sniff goes with dog_curious_sniff.wav. On an empty list
      // this item sits at index 0.
      AnimalSoundItem dogCuriousSniff = new AnimalSoundItem(1, PhraseResources.sound_dog_curious_sniff, "dog_curious_sniff.wav");
      sounds.add(dogCuriousSniff);
      // Ids 2 to 14 use .m4a files while ids 1 and 15 use .wav. Code that picks a player or
      // decoder from the extension has to handle both formats within the dog range.
      AnimalSoundItem dogAgree = new AnimalSoundItem(2, PhraseResources.sound_dog_agree, "dog_agree.m4a");
      this.sounds.add(dogAgree);
      AnimalSoundItem dogAngry = new AnimalSoundItem(3, PhraseResources.sound_dog_angry, "dog_angry.m4a");
      this.sounds.add(dogAngry);
      AnimalSoundItem dogBegging = new AnimalSoundItem(4, PhraseResources.sound_dog_begging, "dog_begging.m4a");
      this.sounds.add(dogBegging);
      AnimalSoundItem dogCryLying = new AnimalSoundItem(5, PhraseResources.sound_dog_cry_lying, "dog_cry_lying.m4a");
      this.sounds.add(dogCryLying);
      AnimalSoundItem dogCry = new AnimalSoundItem(6, PhraseResources.sound_dog_cry, "dog_cry.m4a");
      this.sounds.add(dogCry);
      AnimalSoundItem dogDance = new AnimalSoundItem(7, PhraseResources.sound_dog_dance, "dog_dance.m4a");
      this.sounds.add(dogDance);
      AnimalSoundItem dogExhausted = new AnimalSoundItem(8, PhraseResources.sound_dog_exhausted, "dog_exhausted.m4a");
      this.sounds.add(dogExhausted);
      AnimalSoundItem dogHandClap = new AnimalSoundItem(9, PhraseResources.sound_dog_hand_clap, "dog_hand_clap.m4a");
      this.sounds.add(dogHandClap);
      AnimalSoundItem dogHappyCry = new AnimalSoundItem(10, PhraseResources.sound_dog_happy_cry, "dog_happy_cry.m4a");
      this.sounds.add(dogHappyCry);
      AnimalSoundItem dogHappyWalk = new AnimalSoundItem(11, PhraseResources.sound_dog_happy_walk, "dog_happy_walk.m4a");
      this.sounds.add(dogHappyWalk);
      AnimalSoundItem dogHappy = new AnimalSoundItem(12, PhraseResources.sound_dog_happy, "dog_happy.m4a");
      this.sounds.add(dogHappy);
      // Id 13 sits at index 12 on an empty list. Up to id 71, a dog item's index is its id minus
      // 1.
      AnimalSoundItem dogHi = new AnimalSoundItem(13, PhraseResources.sound_dog_hi, "dog_hi.m4a");
      this.sounds.add(dogHi);
      AnimalSoundItem dogHiFence = new AnimalSoundItem(14, PhraseResources.sound_dog_hi_fence, "dog_hi_fence.m4a");
      this.sounds.add(dogHiFence);
      // Id 15 is a single .wav entry between two .m4a runs, so the format changes from entry to
      // entry rather than by block.
      AnimalSoundItem dogHungryChew = new AnimalSoundItem(15, PhraseResources.sound_dog_hungry_chew, "dog_hungry_chew.wav");
      this.sounds.add(dogHungryChew);
      // Ids 16 to 32 go back to .m4a files.
      AnimalSoundItem dogLie = new AnimalSoundItem(16, PhraseResources.sound_dog_lie, "dog_lie.m4a");
      this.sounds.add(dogLie);
      AnimalSoundItem dogLove = new AnimalSoundItem(17, PhraseResources.sound_dog_love, "dog_love.m4a");
      this.sounds.add(dogLove);
      AnimalSoundItem dogNo = new AnimalSoundItem(18, PhraseResources.sound_dog_no, "dog_no.m4a");
      this.sounds.add(dogNo);
      AnimalSoundItem dogPet = new AnimalSoundItem(19, PhraseResources.sound_dog_pet, "dog_pet.m4a");
      this.sounds.add(dogPet);
      AnimalSoundItem dogRaiseHand = new AnimalSoundItem(20, PhraseResources.sound_dog_raise_hand, "dog_raise_hand.m4a");
      this.sounds.add(dogRaiseHand);
      AnimalSoundItem dogSad = new AnimalSoundItem(21, PhraseResources.sound_dog_sad, "dog_sad.m4a");
      this.sounds.add(dogSad);
      AnimalSoundItem dogScared = new AnimalSoundItem(22, PhraseResources.sound_dog_scared, "dog_scared.m4a");
      this.sounds.add(dogScared);
      AnimalSoundItem dogScratch = new AnimalSoundItem(23, PhraseResources.sound_dog_scratch, "dog_scratch.m4a");
      this.sounds.add(dogScratch);
      AnimalSoundItem dogShy = new AnimalSoundItem(24, PhraseResources.sound_dog_shy, "dog_shy.m4a");
      this.sounds.add(dogShy);
      AnimalSoundItem dogSoftAngry = new AnimalSoundItem(25, PhraseResources.sound_dog_soft_angry, "dog_soft_angry.m4a");
      this.sounds.add(dogSoftAngry);
      AnimalSoundItem dogSoftBegging = new AnimalSoundItem(26, PhraseResources.sound_dog_soft_begging, "dog_soft_begging.m4a");
      this.sounds.add(dogSoftBegging);
      AnimalSoundItem dogStartle = new AnimalSoundItem(27, PhraseResources.sound_dog_startle, "dog_startle.m4a");
      this.sounds.add(dogStartle);
      AnimalSoundItem dogSuperAngry = new AnimalSoundItem(28, PhraseResources.sound_dog_super_angry, "dog_super_angry.m4a");
      this.sounds.add(dogSuperAngry);
      AnimalSoundItem dogWonder = new AnimalSoundItem(29, PhraseResources.sound_dog_wonder, "dog_wonder.m4a");
      this.sounds.add(dogWonder);
      AnimalSoundItem dogWow = new AnimalSoundItem(30, PhraseResources.sound_dog_wow, "dog_wow.m4a");
      this.sounds.add(dogWow);
      AnimalSoundItem dogYeah = new AnimalSoundItem(31, PhraseResources.sound_dog_yeah, "dog_yeah.m4a");
      this.sounds.add(dogYeah);
      AnimalSoundItem dogYes = new AnimalSoundItem(32, PhraseResources.sound_dog_yes, "dog_yes.m4a");
      this.sounds.add(dogYes);
      // From id 33 the dog entries use .wav files through id 110. From here to id 109 the entries
      // are ordered alphabetically by file stem, from adoring_chatter to upbeat_whickering, so
      // list order for that run matches sorted-by-name order.
      AnimalSoundItem dogAdoringChatter = new AnimalSoundItem(33, PhraseResources.sound_dog_adoring_chatter, "dog_adoring_chatter.wav");
      this.sounds.add(dogAdoringChatter);
      AnimalSoundItem dogAffectionateBarking = new AnimalSoundItem(34, PhraseResources.sound_dog_affectionate_barking, "dog_affectionate_barking.wav");
      this.sounds.add(dogAffectionateBarking);
      AnimalSoundItem dogAffectionateHowl = new AnimalSoundItem(35, PhraseResources.sound_dog_affectionate_howl, "dog_affectionate_howl.wav");
      this.sounds.add(dogAffectionateHowl);
      AnimalSoundItem dogAffectionateLick = new AnimalSoundItem(36, PhraseResources.sound_dog_affectionate_lick, "dog_affectionate_lick.wav");
      this.sounds.add(dogAffectionateLick);
      AnimalSoundItem dogAffectionateNeigh = new AnimalSoundItem(37, PhraseResources.sound_dog_affectionate_neigh, "dog_affectionate_neigh.wav");
      this.sounds.add(dogAffectionateNeigh);
      AnimalSoundItem dogAffectionateNuzzle = new AnimalSoundItem(38, PhraseResources.sound_dog_affectionate_nuzzle, "dog_affectionate_nuzzle.wav");
      this.sounds.add(dogAffectionateNuzzle);
      // Index check for the part with no gap: id 39 is appended as the 39th dog item, so on an
      // empty list it sits at index 38.
      AnimalSoundItem dogAlertBark = new AnimalSoundItem(39, PhraseResources.sound_dog_alert_bark, "dog_alert_bark.wav");
      this.sounds.add(dogAlertBark);
      AnimalSoundItem dogAmusedHonking = new AnimalSoundItem(40, PhraseResources.sound_dog_amused_honking, "dog_amused_honking.wav");
      this.sounds.add(dogAmusedHonking);
      AnimalSoundItem dogAmusedRoaring = new AnimalSoundItem(41, PhraseResources.sound_dog_amused_roaring, "dog_amused_roaring.wav");
      this.sounds.add(dogAmusedRoaring);
      AnimalSoundItem dogAmusedSqueak = new AnimalSoundItem(42, PhraseResources.sound_dog_amused_squeak, "dog_amused_squeak.wav");
      this.sounds.add(dogAmusedSqueak);
      AnimalSoundItem dogAnxiousHowl = new AnimalSoundItem(43, PhraseResources.sound_dog_anxious_howl, "dog_anxious_howl.wav");
      this.sounds.add(dogAnxiousHowl);
      AnimalSoundItem dogBlissfulChatter = new AnimalSoundItem(44, PhraseResources.sound_dog_blissful_chatter, "dog_blissful_chatter.wav");
      this.sounds.add(dogBlissfulChatter);
      AnimalSoundItem dogBlissfulGobbling = new AnimalSoundItem(45, PhraseResources.sound_dog_blissful_gobbling, "dog_blissful_gobbling.wav");
      this.sounds.add(dogBlissfulGobbling);
      AnimalSoundItem dogBlissfulRoar = new AnimalSoundItem(46, PhraseResources.sound_dog_blissful_roar, "dog_blissful_roar.wav");
      this.sounds.add(dogBlissfulRoar);
      AnimalSoundItem dogCautiousGrowl = new AnimalSoundItem(47, PhraseResources.sound_dog_cautious_growl, "dog_cautious_growl.wav");
      this.sounds.add(dogCautiousGrowl);
      AnimalSoundItem dogCheerfulGrowl = new AnimalSoundItem(48, PhraseResources.sound_dog_cheerful_growl, "dog_cheerful_growl.wav");
      this.sounds.add(dogCheerfulGrowl);
      AnimalSoundItem dogCheerfulQuacking = new AnimalSoundItem(49, PhraseResources.sound_dog_cheerful_quacking, "dog_cheerful_quacking.wav");
      this.sounds.add(dogCheerfulQuacking);
      AnimalSoundItem dogConfusedYelp = new AnimalSoundItem(50, PhraseResources.sound_dog_confused_yelp, "dog_confused_yelp.wav");
      this.sounds.add(dogConfusedYelp);
      AnimalSoundItem dogContentedCluck = new AnimalSoundItem(51, PhraseResources.sound_dog_contented_cluck, "dog_contented_cluck.wav");
      this.sounds.add(dogContentedCluck);
      AnimalSoundItem dogContentedRuff = new AnimalSoundItem(52, PhraseResources.sound_dog_contented_ruff, "dog_contented_ruff.wav");
      this.sounds.add(dogContentedRuff);
      AnimalSoundItem dogDelightedTrilling = new AnimalSoundItem(53, PhraseResources.sound_dog_delighted_trilling, "dog_delighted_trilling.wav");
      this.sounds.add(dogDelightedTrilling);
      AnimalSoundItem dogDelightedWhistle = new AnimalSoundItem(54, PhraseResources.sound_dog_delighted_whistle, "dog_delighted_whistle.wav");
      this.sounds.add(dogDelightedWhistle);
      AnimalSoundItem dogDelightedYelp = new AnimalSoundItem(55, PhraseResources.sound_dog_delighted_yelp, "dog_delighted_yelp.wav");
      this.sounds.add(dogDelightedYelp);
      AnimalSoundItem dogEagerPant = new AnimalSoundItem(56, PhraseResources.sound_dog_eager_pant, "dog_eager_pant.wav");
      this.sounds.add(dogEagerPant);
      AnimalSoundItem dogEagerWhine = new AnimalSoundItem(57, PhraseResources.sound_dog_eager_whine, "dog_eager_whine.wav");
      this.sounds.add(dogEagerWhine);
      AnimalSoundItem dogEcstaticBarking = new AnimalSoundItem(58, PhraseResources.sound_dog_ecstatic_barking, "dog_ecstatic_barking.wav");
      this.sounds.add(dogEcstaticBarking);
      AnimalSoundItem dogEcstaticBaying = new AnimalSoundItem(59, PhraseResources.sound_dog_ecstatic_baying, "dog_ecstatic_baying.wav");
      this.sounds.add(dogEcstaticBaying);
      AnimalSoundItem dogEcstaticPeep = new AnimalSoundItem(60, PhraseResources.sound_dog_ecstatic_peep, "dog_ecstatic_peep.wav");
      this.sounds.add(dogEcstaticPeep);
      AnimalSoundItem dogElatedSnuffling = new AnimalSoundItem(61, PhraseResources.sound_dog_elated_snuffling, "dog_elated_snuffling.wav");
      this.sounds.add(dogElatedSnuffling);
      AnimalSoundItem dogElatedTrill = new AnimalSoundItem(62, PhraseResources.sound_dog_elated_trill, "dog_elated_trill.wav");
      this.sounds.add(dogElatedTrill);
      AnimalSoundItem dogEuphoricCrooning = new AnimalSoundItem(63, PhraseResources.sound_dog_euphoric_crooning, "dog_euphoric_crooning.wav");
      this.sounds.add(dogEuphoricCrooning);
      AnimalSoundItem dogExcitableCrowing = new AnimalSoundItem(64, PhraseResources.sound_dog_excitable_crowing, "dog_excitable_crowing.wav");
      this.sounds.add(dogExcitableCrowing);
      AnimalSoundItem dogExcitedChase = new AnimalSoundItem(65, PhraseResources.sound_dog_excited_chase, "dog_excited_chase.wav");
      this.sounds.add(dogExcitedChase);
      AnimalSoundItem dogExcitedChirp = new AnimalSoundItem(66, PhraseResources.sound_dog_excited_chirp, "dog_excited_chirp.wav");
      this.sounds.add(dogExcitedChirp);
      AnimalSoundItem dogExcitedWoof = new AnimalSoundItem(67, PhraseResources.sound_dog_excited_woof, "dog_excited_woof.wav");
      this.sounds.add(dogExcitedWoof);
      AnimalSoundItem dogFriendlyGreet = new AnimalSoundItem(68, PhraseResources.sound_dog_friendly_greet, "dog_friendly_greet.wav");
      this.sounds.add(dogFriendlyGreet);
      AnimalSoundItem dogFrightenedWhine = new AnimalSoundItem(69, PhraseResources.sound_dog_frightened_whine, "dog_frightened_whine.wav");
      this.sounds.add(dogFrightenedWhine);
      AnimalSoundItem dogGleefulCoo = new AnimalSoundItem(70, PhraseResources.sound_dog_gleeful_coo, "dog_gleeful_coo.wav");
      this.sounds.add(dogGleefulCoo);
      // Id 71 is the last dog entry whose index equals its id minus 1; on an empty list it lands
      // at index 70.
      AnimalSoundItem dogGleefulSquealing = new AnimalSoundItem(71, PhraseResources.sound_dog_gleeful_squealing, "dog_gleeful_squealing.wav");
      this.sounds.add(dogGleefulSquealing);
      // The ids go from 71 straight to 73 here. From this entry on, a dog item's index on an empty
      // list is its id minus 2: id 73 sits at index 71. Code must find entries by their stored id,
      // not compute the index from it.
      AnimalSoundItem dogGrumpyGrumble = new AnimalSoundItem(73, PhraseResources.sound_dog_grumpy_grumble, "dog_grumpy_grumble.wav");
      this.sounds.add(dogGrumpyGrumble);
      // Id 74 lands at index 72, two less than its id.
      AnimalSoundItem dogHappyBark = new AnimalSoundItem(74, PhraseResources.sound_dog_happy_bark, "dog_happy_bark.wav");
      this.sounds.add(dogHappyBark);
      AnimalSoundItem dogHappyDance = new AnimalSoundItem(75, PhraseResources.sound_dog_happy_dance, "dog_happy_dance.wav");
      this.sounds.add(dogHappyDance);
      AnimalSoundItem dogHappyWag = new AnimalSoundItem(76, PhraseResources.sound_dog_happy_wag, "dog_happy_wag.wav");
      this.sounds.add(dogHappyWag);
      AnimalSoundItem dogHopefulYelp = new AnimalSoundItem(77, PhraseResources.sound_dog_hopeful_yelp, "dog_hopeful_yelp.wav");
      this.sounds.add(dogHopefulYelp);
      AnimalSoundItem dogJealousHiss = new AnimalSoundItem(78, PhraseResources.sound_dog_jealous_hiss, "dog_jealous_hiss.wav");
      this.sounds.add(dogJealousHiss);
      AnimalSoundItem dogJovialMumble = new AnimalSoundItem(79, PhraseResources.sound_dog_jovial_mumble, "dog_jovial_mumble.wav");
      this.sounds.add(dogJovialMumble);
      AnimalSoundItem dogJovialSqueal = new AnimalSoundItem(80, PhraseResources.sound_dog_jovial_squeal, "dog_jovial_squeal.wav");
      this.sounds.add(dogJovialSqueal);
      AnimalSoundItem dogJoyfulHowl = new AnimalSoundItem(81, PhraseResources.sound_dog_joyful_howl, "dog_joyful_howl.wav");
      this.sounds.add(dogJoyfulHowl);
      AnimalSoundItem dogJubilantWhinny = new AnimalSoundItem(82, PhraseResources.sound_dog_jubilant_whinny, "dog_jubilant_whinny.wav");
      this.sounds.add(dogJubilantWhinny);
      AnimalSoundItem dogLovingHoot = new AnimalSoundItem(83, PhraseResources.sound_dog_loving_hoot, "dog_loving_hoot.wav");
      this.sounds.add(dogLovingHoot);
      // Hoot and hooting are separate entries, ids 83 and 84, each with its own constant and file.
      // Every id and every file name in this method appears once, so a lookup by either finds at
      // most one entry per run.
      AnimalSoundItem dogLovingHooting = new AnimalSoundItem(84, PhraseResources.sound_dog_loving_hooting, "dog_loving_hooting.wav");
      this.sounds.add(dogLovingHooting);
      AnimalSoundItem dogLovingSnarl = new AnimalSoundItem(85, PhraseResources.sound_dog_loving_snarl, "dog_loving_snarl.wav");
      this.sounds.add(dogLovingSnarl);
      AnimalSoundItem dogLovingWhimper = new AnimalSoundItem(86, PhraseResources.sound_dog_loving_whimper, "dog_loving_whimper.wav");
      this.sounds.add(dogLovingWhimper);
      AnimalSoundItem dogMerryTrumpeting = new AnimalSoundItem(87, PhraseResources.sound_dog_merry_trumpeting, "dog_merry_trumpeting.wav");
      this.sounds.add(dogMerryTrumpeting);
      AnimalSoundItem dogMournfulSob = new AnimalSoundItem(88, PhraseResources.sound_dog_mournful_sob, "dog_mournful_sob.wav");
      this.sounds.add(dogMournfulSob);
      AnimalSoundItem dogNervousTremor = new AnimalSoundItem(89, PhraseResources.sound_dog_nervous_tremor, "dog_nervous_tremor.wav");
      this.sounds.add(dogNervousTremor);
      AnimalSoundItem dogOverjoyedPurr = new AnimalSoundItem(90, PhraseResources.sound_dog_overjoyed_purr, "dog_overjoyed_purr.wav");
      this.sounds.add(dogOverjoyedPurr);
      AnimalSoundItem dogOverjoyedScreech = new AnimalSoundItem(91, PhraseResources.sound_dog_overjoyed_screech, "dog_overjoyed_screech.wav");
      this.sounds.add(dogOverjoyedScreech);
      AnimalSoundItem dogOverjoyedSniveling = new AnimalSoundItem(92, PhraseResources.sound_dog_overjoyed_sniveling, "dog_overjoyed_sniveling.wav");
      this.sounds.add(dogOverjoyedSniveling);
      AnimalSoundItem dogPeacefulSnarl = new AnimalSoundItem(93, PhraseResources.sound_dog_peaceful_snarl, "dog_peaceful_snarl.wav");
      this.sounds.add(dogPeacefulSnarl);
      AnimalSoundItem dogPlayfulBleat = new AnimalSoundItem(94, PhraseResources.sound_dog_playful_bleat, "dog_playful_bleat.wav");
      this.sounds.add(dogPlayfulBleat);
      AnimalSoundItem dogPlayfulChirping = new AnimalSoundItem(95, PhraseResources.sound_dog_playful_chirping, "dog_playful_chirping.wav");
      this.sounds.add(dogPlayfulChirping);
      AnimalSoundItem dogPlayfulHiss = new AnimalSoundItem(96, PhraseResources.sound_dog_playful_hiss, "dog_playful_hiss.wav");
      this.sounds.add(dogPlayfulHiss);
      AnimalSoundItem dogPlayfulNudge = new AnimalSoundItem(97, PhraseResources.sound_dog_playful_nudge, "dog_playful_nudge.wav");
      this.sounds.add(dogPlayfulNudge);
      AnimalSoundItem dogPlayfulSqueak = new AnimalSoundItem(98, PhraseResources.sound_dog_playful_squeak, "dog_playful_squeak.wav");
      this.sounds.add(dogPlayfulSqueak);
      AnimalSoundItem dogPlayfulYip = new AnimalSoundItem(99, PhraseResources.sound_dog_playful_yip, "dog_playful_yip.wav");
      this.sounds.add(dogPlayfulYip);
      // Id 100 lands at index 98, still following the id-minus-2 rule that holds from id 73 on.
      AnimalSoundItem dogPleasedHiss = new AnimalSoundItem(100, PhraseResources.sound_dog_pleased_hiss, "dog_pleased_hiss.wav");
      this.sounds.add(dogPleasedHiss);
      AnimalSoundItem dogPleasedRumbling = new AnimalSoundItem(101, PhraseResources.sound_dog_pleased_rumbling, "dog_pleased_rumbling.wav");
      this.sounds.add(dogPleasedRumbling);
      AnimalSoundItem dogRelaxedPurr = new AnimalSoundItem(102, PhraseResources.sound_dog_relaxed_purr, "dog_relaxed_purr.wav");
      this.sounds.add(dogRelaxedPurr);
      AnimalSoundItem dogSatisfiedGrunt = new AnimalSoundItem(103, PhraseResources.sound_dog_satisfied_grunt, "dog_satisfied_grunt.wav");
      this.sounds.add(dogSatisfiedGrunt);
      AnimalSoundItem dogSleepySign = new AnimalSoundItem(104, PhraseResources.sound_dog_sleepy_sign, "dog_sleepy_sign.wav");
      this.sounds.add(dogSleepySign);
      AnimalSoundItem dogThankfulWhistle = new AnimalSoundItem(105, PhraseResources.sound_dog_thankful_whistle, "dog_thankful_whistle.wav");
      this.sounds.add(dogThankfulWhistle);
      AnimalSoundItem dogThirstyLap = new AnimalSoundItem(106, PhraseResources.sound_dog_thirsty_lap, "dog_thirsty_lap.wav");
      this.sounds.add(dogThirstyLap);
      AnimalSoundItem dogThrilledBraying = new AnimalSoundItem(107, PhraseResources.sound_dog_thrilled_braying, "dog_thrilled_braying.wav");
      this.sounds.add(dogThrilledBraying);
      AnimalSoundItem dogTrustingWhiff = new AnimalSoundItem(108, PhraseResources.sound_dog_trusting_whiff, "dog_trusting_whiff.wav");
      this.sounds.add(dogTrustingWhiff);
      AnimalSoundItem dogUpbeatWhickering = new AnimalSoundItem(109, PhraseResources.sound_dog_upbeat_whickering, "dog_upbeat_whickering.wav");
      this.sounds.add(dogUpbeatWhickering);
      // Id 110 is the last .wav dog entry. It comes after upbeat_whickering, so it falls outside
      // the alphabetical order kept from id 33 to 109.
      AnimalSoundItem dogLetPlay = new AnimalSoundItem(110, PhraseResources.sound_dog_let_play, "dog_let_play.wav");
      this.sounds.add(dogLetPlay);
      // Id 111 closes the dog block. Ids 1 through 111 without 72 make 110 dog entries, filling
      // indices 0 to 109 on an empty list, and this one sits at index 109 in the .m4a format.
      AnimalSoundItem dogFriendly = new AnimalSoundItem(111, PhraseResources.sound_dog_friendly, "dog_friendly.m4a");
      this.sounds.add(dogFriendly);
      // Cat entries start at id 200, leaving a gap after 111, so in this catalogue ids below 200
      // are dogs and ids from 200 up are cats. Ids 200 to 214 use .mp3 files and follow their file
      // stems in alphabetical order, from angry to you_are_punished. On an empty list this first
      // cat item lands at index 110.
      AnimalSoundItem catAngry = new AnimalSoundItem(200, PhraseResources.sound_cat_angry, "cat_angry.mp3");
      this.sounds.add(catAngry);
      // Cat ids rise by one with no gap from 200 to 264. On an empty list a cat item's index is
      // 110 plus its id minus 200, so id 201 sits at 111.
      AnimalSoundItem catBadCat = new AnimalSoundItem(201, PhraseResources.sound_cat_bad_cat, "cat_bad_cat.mp3");
      this.sounds.add(catBadCat);
      AnimalSoundItem catComeHere = new AnimalSoundItem(202, PhraseResources.sound_cat_come_here, "cat_come_here.mp3");
      this.sounds.add(catComeHere);
      AnimalSoundItem catFine = new AnimalSoundItem(203, PhraseResources.sound_cat_fine, "cat_fine.mp3");
      this.sounds.add(catFine);
      AnimalSoundItem catGoodCat = new AnimalSoundItem(204, PhraseResources.sound_cat_good_cat, "cat_good_cat.mp3");
      this.sounds.add(catGoodCat);
      AnimalSoundItem catHello = new AnimalSoundItem(205, PhraseResources.sound_cat_hello, "cat_hello.mp3");
      this.sounds.add(catHello);
      AnimalSoundItem catHowAreYou = new AnimalSoundItem(206, PhraseResources.sound_cat_how_are_you, "cat_how_are_you.mp3");
      this.sounds.add(catHowAreYou);
      AnimalSoundItem catILoveYou = new AnimalSoundItem(207, PhraseResources.sound_cat_i_love_you, "cat_i_love_you.mp3");
      this.sounds.add(catILoveYou);
      AnimalSoundItem catLeaveMeAlone = new AnimalSoundItem(208, PhraseResources.sound_cat_leave_me_alone, "cat_leave_me_alone.mp3");
      this.sounds.add(catLeaveMeAlone);
      // Id 209 lands at index 119 by the same rule: 110 plus 9.
      AnimalSoundItem catNoNo = new AnimalSoundItem(209, PhraseResources.sound_cat_no_no, "cat_no_no.mp3");
      this.sounds.add(catNoNo);
      AnimalSoundItem catShouldNot = new AnimalSoundItem(210, PhraseResources.sound_cat_should_not, "cat_should_not.mp3");
      this.sounds.add(catShouldNot);
      AnimalSoundItem catWarning = new AnimalSoundItem(211, PhraseResources.sound_cat_warning, "cat_warning.mp3");
      this.sounds.add(catWarning);
      AnimalSoundItem catWhatHaveYouDone = new AnimalSoundItem(212, PhraseResources.sound_cat_what_have_you_done, "cat_what_have_you_done.mp3");
      this.sounds.add(catWhatHaveYouDone);
      AnimalSoundItem catYes = new AnimalSoundItem(213, PhraseResources.sound_cat_yes, "cat_yes.mp3");
      this.sounds.add(catYes);
      // Id 214 is the last .mp3 entry. On an empty list it sits at index 124.
      AnimalSoundItem catYouArePunished = new AnimalSoundItem(214, PhraseResources.sound_cat_you_are_punished, "cat_you_are_punished.mp3");
      this.sounds.add(catYouArePunished);
      // From id 215 the cat entries switch to .wav files and run with no gaps to id 264. They are
      // again ordered alphabetically by stem, from anxious_moan to whiny_yowl.
      AnimalSoundItem catAnxiousMoan = new AnimalSoundItem(215, PhraseResources.sound_cat_anxious_moan, "cat_anxious_moan.wav");
      this.sounds.add(catAnxiousMoan);
      AnimalSoundItem catBassMeow = new AnimalSoundItem(216, PhraseResources.sound_cat_bass_meow, "cat_bass_meow.wav");
      this.sounds.add(catBassMeow);
      AnimalSoundItem catBossyHiss = new AnimalSoundItem(217, PhraseResources.sound_cat_bossy_hiss, "cat_bossy_hiss.wav");
      this.sounds.add(catBossyHiss);
      AnimalSoundItem catBrightMew = new AnimalSoundItem(218, PhraseResources.sound_cat_bright_mew, "cat_bright_mew.wav");
      this.sounds.add(catBrightMew);
      AnimalSoundItem catCheeryYowl = new AnimalSoundItem(219, PhraseResources.sound_cat_cheery_yowl, "cat_cheery_yowl.wav");
      this.sounds.add(catCheeryYowl);
      AnimalSoundItem catCrackMeow = new AnimalSoundItem(220, PhraseResources.sound_cat_crack_meow, "cat_crack_meow.wav");
      this.sounds.add(catCrackMeow);
      AnimalSoundItem catCroakyChirp = new AnimalSoundItem(221, PhraseResources.sound_cat_croaky_chirp, "cat_croaky_chirp.wav");
      this.sounds.add(catCroakyChirp);
      // Id 222 lands at index 132 on an empty list: 110 plus 22.
      AnimalSoundItem catDeepPurring = new AnimalSoundItem(222, PhraseResources.sound_cat_deep_purring, "cat_deep_purring.wav");
      this.sounds.add(catDeepPurring);
      AnimalSoundItem catDefensiveHiss = new AnimalSoundItem(223, PhraseResources.sound_cat_defensive_hiss, "cat_defensive_hiss.wav");
      this.sounds.add(catDefensiveHiss);
      AnimalSoundItem catEdgyYowl = new AnimalSoundItem(224, PhraseResources.sound_cat_edgy_yowl, "cat_edgy_yowl.wav");
      this.sounds.add(catEdgyYowl);
      AnimalSoundItem catExcitedTrill = new AnimalSoundItem(225, PhraseResources.sound_cat_excited_trill, "cat_excited_trill.wav");
      this.sounds.add(catExcitedTrill);
      AnimalSoundItem catFeebleYowl = new AnimalSoundItem(226, PhraseResources.sound_cat_feeble_yowl, "cat_feeble_yowl.wav");
      this.sounds.add(catFeebleYowl);
      AnimalSoundItem catFightHiss = new AnimalSoundItem(227, PhraseResources.sound_cat_fight_hiss, "cat_fight_hiss.wav");
      this.sounds.add(catFightHiss);
      AnimalSoundItem catFrailMoan = new AnimalSoundItem(228, PhraseResources.sound_cat_frail_moan, "cat_frail_moan.wav");
      this.sounds.add(catFrailMoan);
      AnimalSoundItem catFriendlyMeow = new AnimalSoundItem(229, PhraseResources.sound_cat_friendly_meow, "cat_friendly_meow.wav");
      this.sounds.add(catFriendlyMeow);
      AnimalSoundItem catGratingMeow = new AnimalSoundItem(230, PhraseResources.sound_cat_grating_meow, "cat_grating_meow.wav");
      this.sounds.add(catGratingMeow);
      AnimalSoundItem catGrowlyMeow = new AnimalSoundItem(231, PhraseResources.sound_cat_growly_meow, "cat_growly_meow.wav");
      this.sounds.add(catGrowlyMeow);
      AnimalSoundItem catHatefulYowl = new AnimalSoundItem(232, PhraseResources.sound_cat_hateful_yowl, "cat_hateful_yowl.wav");
      this.sounds.add(catHatefulYowl);
      AnimalSoundItem catHighMew = new AnimalSoundItem(233, PhraseResources.sound_cat_high_mew, "cat_high_mew.wav");
      this.sounds.add(catHighMew);
      AnimalSoundItem catInsistentHiss = new AnimalSoundItem(234, PhraseResources.sound_cat_insistent_hiss, "cat_insistent_hiss.wav");
      this.sounds.add(catInsistentHiss);
      AnimalSoundItem catKittenMew = new AnimalSoundItem(235, PhraseResources.sound_cat_kitten_mew, "cat_kitten_mew.wav");
      this.sounds.add(catKittenMew);
      AnimalSoundItem catLiltingPurr = new AnimalSoundItem(236, PhraseResources.sound_cat_lilting_purr, "cat_lilting_purr.wav");
      this.sounds.add(catLiltingPurr);
      // Long_grunt and long_yowls are separate entries, ids 237 and 238, placed in stem order like
      // the rest of this block.
      AnimalSoundItem catLongGrunt = new AnimalSoundItem(237, PhraseResources.sound_cat_long_grunt, "cat_long_grunt.wav");
      this.sounds.add(catLongGrunt);
      AnimalSoundItem catLongYowls = new AnimalSoundItem(238, PhraseResources.sound_cat_long_yowls, "cat_long_yowls.wav");
      this.sounds.add(catLongYowls);
      AnimalSoundItem catLoudHiss = new AnimalSoundItem(239, PhraseResources.sound_cat_loud_hiss, "cat_loud_hiss.wav");
      this.sounds.add(catLoudHiss);
      AnimalSoundItem catLovelyMoan = new AnimalSoundItem(240, PhraseResources.sound_cat_lovely_moan, "cat_lovely_moan.wav");
      this.sounds.add(catLovelyMoan);
      AnimalSoundItem catLowPurr = new AnimalSoundItem(241, PhraseResources.sound_cat_low_purr, "cat_low_purr.wav");
      this.sounds.add(catLowPurr);
      AnimalSoundItem catLusciousMew = new AnimalSoundItem(242, PhraseResources.sound_cat_luscious_mew, "cat_luscious_mew.wav");
      this.sounds.add(catLusciousMew);
      AnimalSoundItem catMawkishYowl = new AnimalSoundItem(243, PhraseResources.sound_cat_mawkish_yowl, "cat_mawkish_yowl.wav");
      this.sounds.add(catMawkishYowl);
      AnimalSoundItem catNasallyGrowl = new AnimalSoundItem(244, PhraseResources.sound_cat_nasally_growl, "cat_nasally_growl.wav");
      this.sounds.add(catNasallyGrowl);
      AnimalSoundItem catOrotundMeow = new AnimalSoundItem(245, PhraseResources.sound_cat_orotund_meow, "cat_orotund_meow.wav");
      this.sounds.add(catOrotundMeow);
      AnimalSoundItem catPainMeow = new AnimalSoundItem(246, PhraseResources.sound_cat_pain_meow, "cat_pain_meow.wav");
      this.sounds.add(catPainMeow);
      AnimalSoundItem catPetulantYowl = new AnimalSoundItem(247, PhraseResources.sound_cat_petulant_yowl, "cat_petulant_yowl.wav");
      this.sounds.add(catPetulantYowl);
      AnimalSoundItem catRaspyMeow = new AnimalSoundItem(248, PhraseResources.sound_cat_raspy_meow, "cat_raspy_meow.wav");
      this.sounds.add(catRaspyMeow);
      AnimalSoundItem catScareChirp = new AnimalSoundItem(249, PhraseResources.sound_cat_scare_chirp, "cat_scare_chirp.wav");
      this.sounds.add(catScareChirp);
      AnimalSoundItem catShortYowl = new AnimalSoundItem(250, PhraseResources.sound_cat_short_yowl, "cat_short_yowl.wav");
      this.sounds.add(catShortYowl);
      AnimalSoundItem catShrillMeow = new AnimalSoundItem(251, PhraseResources.sound_cat_shrill_meow, "cat_shrill_meow.wav");
      this.sounds.add(catShrillMeow);
      AnimalSoundItem catSnarlySnarl = new AnimalSoundItem(252, PhraseResources.sound_cat_snarly_snarl, "cat_snarly_snarl.wav");
      this.sounds.add(catSnarlySnarl);
      AnimalSoundItem catSnootyMeow = new AnimalSoundItem(253, PhraseResources.sound_cat_snooty_meow, "cat_snooty_meow.wav");
      this.sounds.add(catSnootyMeow);
      AnimalSoundItem catSoftChirp = new AnimalSoundItem(254, PhraseResources.sound_cat_soft_chirp, "cat_soft_chirp.wav");
      this.sounds.add(catSoftChirp);
      // Id 255 is the largest value an unsigned byte can hold, and the ids here go on to 264. Any
      // store of these item ids therefore needs a type wider than one byte.
      AnimalSoundItem catSoftPurr = new AnimalSoundItem(255, PhraseResources.sound_cat_soft_purr, "cat_soft_purr.wav");
      this.sounds.add(catSoftPurr);
      // Id 256 sits at index 166 on an empty list: 110 plus 56.
      AnimalSoundItem catSqueakMeow = new AnimalSoundItem(256, PhraseResources.sound_cat_squeak_meow, "cat_squeak_meow.wav");
      this.sounds.add(catSqueakMeow);
      AnimalSoundItem catStressedPurr = new AnimalSoundItem(257, PhraseResources.sound_cat_stressed_purr, "cat_stressed_purr.wav");
      this.sounds.add(catStressedPurr);
      AnimalSoundItem catSullenGrunt = new AnimalSoundItem(258, PhraseResources.sound_cat_sullen_grunt, "cat_sullen_grunt.wav");
      this.sounds.add(catSullenGrunt);
      AnimalSoundItem catSweetMeow = new AnimalSoundItem(259, PhraseResources.sound_cat_sweet_meow, "cat_sweet_meow.wav");
      this.sounds.add(catSweetMeow);
      AnimalSoundItem catTremblingMew = new AnimalSoundItem(260, PhraseResources.sound_cat_trembling_mew, "cat_trembling_mew.wav");
      this.sounds.add(catTremblingMew);
      AnimalSoundItem catUpbeatMew = new AnimalSoundItem(261, PhraseResources.sound_cat_upbeat_mew, "cat_upbeat_mew.wav");
      this.sounds.add(catUpbeatMew);
      AnimalSoundItem catWeakMew = new AnimalSoundItem(262, PhraseResources.sound_cat_weak_mew, "cat_weak_mew.wav");
      this.sounds.add(catWeakMew);
      // Weak_mew and weak_whine are adjacent entries, ids 262 and 263, kept in stem order just
      // before the final whiny_yowl.
      AnimalSoundItem catWeakWhine = new AnimalSoundItem(263, PhraseResources.sound_cat_weak_whine, "cat_weak_whine.wav");
      this.sounds.add(catWeakWhine);
      // Id 264 is the last entry. The 65 cat entries follow the 110 dog entries, so one run grows
      // the list by 175, and on an empty list this item lands at index 174.
      AnimalSoundItem catWhinyYowl = new AnimalSoundItem(264, PhraseResources.sound_cat_whiny_yowl, "cat_whiny_yowl.wav");
      // The boolean from this last add is returned as the coroutine's result; ArrayList.add always
      // returns true. It is boxed, and because it is not COROUTINE_SUSPENDED the caller sees the
      // lambda as completed with that value instead of Unit.
      return this.sounds.add(catWhinyYowl);
   }
}
