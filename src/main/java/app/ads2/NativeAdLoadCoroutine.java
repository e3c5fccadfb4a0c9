package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.holder.NativeAdHolder;
import app.version.NativeAdLoadedListener;

/**
 * Coroutine that builds a native AdLoader for the holder's ad place and returns it without
 * starting a load.
 */
public final class NativeAdLoadCoroutine extends L7.i_2 implements S7.c_2 {

    public final AdmobManager controller;
    public final NativeAdHolder config;
    /**
     * Passed straight to setMediaAspectRatio, so it must be a NativeAdOptions aspect-ratio value.
     */
    public final int mediaAspectRatio;
    public final VideoOptions videoOptions;
    public final Activity activity;

    public NativeAdLoadCoroutine(Activity activity, AdmobManager admobManager, NativeAdHolder nativeAdHolder, int i10, VideoOptions videoOptions, J7.e_2 continuation) {
        super(2, continuation);
        this.controller = admobManager;
        this.activity = activity;
        this.config = nativeAdHolder;
        this.mediaAspectRatio = i10;
        this.videoOptions = videoOptions;
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation, Object obj) {
        return new NativeAdLoadCoroutine(this.activity, this.controller, this.config, this.mediaAspectRatio, this.videoOptions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeAdLoadCoroutine) i((J7.e_2) obj2, (m9.A_2) obj)).l(F7.J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        K7.a_2 coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED;
        Z7.I_2.T(obj);
        // The ad unit id comes from the holder's adPlace. Loaded ads go to NativeAdLoadedListener
        // with mode 3, and load events go to BannerAdListener. Custom mute-this-ad is requested,
        // and AdChoices placement 1 puts the icon in the top-right corner.
        return new AdLoader.Builder(this.activity, this.controller.getAdUnitId(this.config.adPlace).getValue()).forNativeAd(new NativeAdLoadedListener(3, this.config, this.controller)).withAdListener(new BannerAdListener(this.activity, this.controller, this.config)).withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(this.mediaAspectRatio).setRequestCustomMuteThisAd(true).setVideoOptions(this.videoOptions).setAdChoicesPlacement(1).build()).build();
    }
}
