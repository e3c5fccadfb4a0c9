/*
 * Coroutine body that builds, but does not start, a Google AdLoader for one native ad. The ad unit
 * id is looked up on the controller by the holder's ad place. Loaded ads go to a
 * NativeAdLoadedListener created with mode 3, the holder and the controller, and load events go to
 * a BannerAdListener. The native options carry the given media aspect ratio and video options,
 * request custom mute-this-ad, and set AdChoices placement 1. No request is made here; that
 * happens only when loadAd is called on the returned loader.
 */
package app.ads2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.holder.NativeAdHolder;
import app.version.NativeAdLoadedListener;

public final class NativeAdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdmobManager controller;
    public final NativeAdHolder config;
    public final int mediaAspectRatio;
    public final VideoOptions videoOptions;
    public final Activity activity;

    public NativeAdLoadCoroutine(Activity activity, AdmobManager admobManager, NativeAdHolder nativeAdHolder, int i10, VideoOptions videoOptions, Continuation continuation) {
        super(2, continuation);
        this.controller = admobManager;
        this.activity = activity;
        this.config = nativeAdHolder;
        this.mediaAspectRatio = i10;
        this.videoOptions = videoOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every field into the new instance, so each launch builds its loader from the same
        // activity, holder and options.
        return new NativeAdLoadCoroutine(this.activity, this.controller, this.config, this.mediaAspectRatio, this.videoOptions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeAdLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The AdLoader itself is the coroutine's result; there is no suspension point, so it is
        // returned from the first call.
        return new AdLoader.Builder(this.activity, this.controller.getAdUnitId(this.config.getAdPlace()).getValue()).forNativeAd(new NativeAdLoadedListener(3, this.config, this.controller)).withAdListener(new BannerAdListener(this.activity, this.controller, this.config)).withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(this.mediaAspectRatio).setRequestCustomMuteThisAd(true).setVideoOptions(this.videoOptions).setAdChoicesPlacement(1).build()).build();
    }
}
