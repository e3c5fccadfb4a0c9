/*
 * Suspend lambda that applies the volume held by a result fragment's settings view model to an
 * AudioManager stream. invoke creates a fresh instance bound to the same fragment and runs the
 * body at once. The body works synchronously and finishes with Unit without suspending.
 */
package app.caldato;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TranslateResultFragment fragment;

   public VolumeSetCoroutine(TranslateResultFragment translateResultFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = translateResultFragment;
   }


   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VolumeSetCoroutine(this.fragment, continuation);
   }


   @Override
   public final Object invoke(Object receiver, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) receiver;
      return ((VolumeSetCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }


   @Override
   public final Object invokeSuspend(Object coroutine_suspended) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown before the audio service is touched. requireContext throws
      // IllegalStateException if the fragment is not attached, so this must run while it is
      // attached.
      ResultKt.throwOnFailure(coroutine_suspended);
      ((AudioManager) this.fragment.requireContext().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(3, (int) this.fragment.getSettingViewModel().getVolume(), 4);
      return Unit.INSTANCE;
   }
}
