/*
 * Hands the Google Mobile Ads start-up callback to AdmobManager: on completion it passes the
 * status and the MBridge SDK instance captured at construction to onSdkInitialized.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mbridge.msdk.system.MBridgeSDKImpl;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final AdmobManager adController;
    public final MBridgeSDKImpl sdk;

    public MobileAdsInitListener(AdmobManager pointsAds, MBridgeSDKImpl mBridgeSDK) {
        this.adController = pointsAds;
        this.sdk = mBridgeSDK;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        adController.onSdkInitialized(initializationStatus, this.sdk);
    }
}
