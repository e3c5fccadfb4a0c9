package app.ads2;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.system.MBridgeSDKImpl;
import com.vungle.ads.VunglePrivacySettings;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

import callbacks.SdkCallback;

/**
 * Coroutine that configures the mediation SDKs and their consent flags, then initializes Mobile
 * Ads.
 */
public final class AdSdkInitCoroutine extends L7.i_2 implements S7.c_2 {

    public final AdmobManager adController;

    public AdSdkInitCoroutine(AdmobManager admobManager, J7.e_2 continuation) {
        super(2, continuation);
        this.adController = admobManager;
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation, Object obj) {
        return new AdSdkInitCoroutine(this.adController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdSdkInitCoroutine) i((J7.e_2) obj2, (m9.A_2) obj)).l(F7.J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        AdmobManager admobManager = this.adController;
        Context context = admobManager.context;
        K7.a_2 coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED;
        Z7.I_2.T(obj);
        try {
            MBridgeSDKImpl mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            // MBridge consent is set before any SDK initialize call in this block.
            mbridgeSDK.setConsentStatus(context, 1);
            AppLovinSdkInitializationConfiguration build = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", context).build();
            AppLovinSdk.getInstance(context).initialize(build, new SdkCallback(20));
            // AppLovin privacy flags are set after its initialize call has already been started.
            AppLovinPrivacySettings.setHasUserConsent(true, context);
            AppLovinPrivacySettings.setDoNotSell(true, context);
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
            VunglePrivacySettings.setCCPAStatus(true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.CCPA, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.LGPD, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.COPPA, true);
            // Mobile Ads starts last, and its listener receives the same MBridge instance
            // configured above.
            MobileAds.initialize(context, new MobileAdsInitListener(admobManager, mbridgeSDK));
            // Ads play at half volume.
            MobileAds.setAppVolume(0.5f);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Y3.a_2.a);
            crashlytics.recordException(new Throwable("MobileAds.initialize " + e.getMessage()));
            m9.C_2.n(admobManager.coroutineScope, null, 0, new NextEvent(admobManager, null), 3);
        }
        // Returns the unit value in both paths, so failures never reach the caller.
        return F7.J_2.a;
    }
}
