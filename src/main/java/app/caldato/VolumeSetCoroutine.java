package app.caldato;

import F7.J_2;

import K7.a_2;

import android.media.AudioManager;

public final class VolumeSetCoroutine extends L7.i_2 implements S7.c_2 {
   public final TranslateResultFragment fragment;

   public VolumeSetCoroutine(TranslateResultFragment translateResultFragment, J7.e_2 continuation) {
      super(2, continuation);
      this.fragment = translateResultFragment;
   }


   @Override
   public final J7.e_2 i(J7.e_2 continuation, Object value) {
      return new VolumeSetCoroutine(this.fragment, continuation);
   }


   @Override
   public final Object invoke(Object receiver, Object completion) {
      m9.A_2 coroutineScope = (m9.A_2) receiver;
      return ((VolumeSetCoroutine) i((J7.e_2) completion, coroutineScope)).l(J_2.a);
   }


   /**
    * Stream 3 is STREAM_MUSIC and flag 4 is FLAG_PLAY_SOUND. The int cast drops any fraction of
    * the stored volume, so 7.9 sets level 7.
    */
   @Override
   public final Object l(Object coroutine_suspended) {
      a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
      Z7.I_2.T(coroutine_suspended);
      ((AudioManager) this.fragment.binding.getValue()).setStreamVolume(3, (int) this.fragment.getSettings().getVolume(), 4);
      return J_2.a;
   }
}
