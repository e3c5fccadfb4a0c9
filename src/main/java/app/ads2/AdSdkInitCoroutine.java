/*
 * Coroutine body that sets consent and privacy flags for the MBridge, AppLovin, Vungle and Bigo
 * SDKs, starts AppLovin, then starts Google Mobile Ads and sets its app volume. Completion of
 * Mobile Ads start-up comes back through a MobileAdsInitListener, which passes the status and the
 * same MBridge instance to AdmobManager.onSdkInitialized. An Exception thrown anywhere in the
 * block is logged to Crashlytics and AdmobManager.nextEvent is called instead. The body has no
 * suspension point, so one invokeSuspend call runs it to the end and returns Unit.
 */
package app.ads2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.system.MBridgeSDKImpl;
import com.vungle.ads.VunglePrivacySettings;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

public final class AdSdkInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdmobManager adController;

    public AdSdkInitCoroutine(AdmobManager admobManager, Continuation continuation) {
        super(2, continuation);
        this.adController = admobManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdSdkInitCoroutine(this.adController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same AdmobManager and runs it, so the
        // lambda can be reused.
        return ((AdSdkInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdmobManager admobManager = this.adController;
        Context context = admobManager.context;
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        try {
            MBridgeSDKImpl mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            mbridgeSDK.setConsentStatus(context, 1);
            AppLovinSdkInitializationConfiguration build = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", context).build();
            // The AppLovin completion callback is empty, so nothing here waits for or reacts to
            // AppLovin finishing.
            AppLovinSdk.getInstance(context).initialize(build, configuration -> { });
            AppLovinPrivacySettings.setHasUserConsent(true, context);
            AppLovinPrivacySettings.setDoNotSell(true, context);
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
            VunglePrivacySettings.setCCPAStatus(true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.CCPA, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.LGPD, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.COPPA, true);
            // The listener holds the MBridge instance fetched above, so onSdkInitialized gets the
            // same object that had its consent set.
            MobileAds.initialize(context, new MobileAdsInitListener(admobManager, mbridgeSDK));
            // Mobile Ads takes volume from 0 to 1, so 0.5 is half of full volume.
            MobileAds.setAppVolume(0.5f);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // The message is the prefix plus the exception message, e.g. "boom" gives
            // "MobileAds.initialize boom", and a null message gives "MobileAds.initialize null".
            crashlytics.recordException(new Throwable("MobileAds.initialize " + e.getMessage()));
            admobManager.nextEvent();
        }
        return Unit.INSTANCE;
    }
}
