/*
 * Lifecycle observer for AdSettings that logs first-open funnel events when the observed lifecycle
 * starts or stops and drives the "reopen_app" ad. The event name depends on whether the first-open
 * ad was clicked and on the ordinal of BaseApp.currentScreen: 1 means splash, 3 language, 4 intro,
 * and any other ordinal logs nothing. onStart also clears the click flag through
 * ResetAdFlagCoroutine and, unless ads are disabled, shows the reopen ad if the saved-time limit
 * allows. onStop preloads that ad unless a load is running or an ad is already pending.
 */
package app.ads2;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elnetra.base.BaseApp;

import app.util.ActivityUtilsKt;
import app.util2.AppPreferences;
import app.dashboard.RemoteConfigRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppForegroundObserver implements DefaultLifecycleObserver {

    public final AdSettings owner;

    public AppForegroundObserver(AdSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        AdSettings adSettings = this.owner;
        // The flag is read before ResetAdFlagCoroutine is launched below, so this start still
        // reports the click and later transitions use the plain event names.
        boolean adClicked = adSettings.preferences.getFirstOpenAdClicked();
        if (!adClicked) {
            // This depends on the enum order of currentScreen; reordering its constants changes
            // which event fires, and ordinals such as 0 or 2 log nothing.
            int i = BaseApp.currentScreen.ordinal();
            if (i != 1) {
                switch (i) {
                    case 3:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_2_language_to_foreground");
                        break;
                    case 4:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_3_intro_to_foreground");
                        break;
                }
            } else if (adSettings.skipNextSplashEvent) {
                adSettings.skipNextSplashEvent = false;
            } else {
                ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_1_splash_to_foreground");
            }
        } else {
            int i = BaseApp.currentScreen.ordinal();
            if (i != 1) {
                switch (i) {
                    case 3:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_2_language_ad_clicked_to_foreground");
                        break;
                    case 4:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_3_intro_ad_click_to_foreground");
                        break;
                }
            } else if (adSettings.skipNextSplashEvent) {
                adSettings.skipNextSplashEvent = false;
            } else {
                ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_1_splash_ad_clicked_to_foreground");
            }
        }
        // This is launched before the disabled check, so the click flag is cleared even when ads
        // are disabled.
        BuildersKt.launch(adSettings.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetAdFlagCoroutine(adSettings, null));
        if (adSettings.disabled) {
            return;
        }
        // Defaults to showing the ad, so a saved time of 0 means no limit applies.
        boolean z = true;
        AppPreferences appPreferences = adSettings.preferences;
        // No reopen ad once the saved time is older than the configured limit, if that limit is enabled
        if (appPreferences.getSavedTime() != 0L) {
            // Example: saved time 1000 and current time 1500 give 500 elapsed; with a limit of 300
            // that is enabled no ad is shown, and with the limit disabled the ad is shown.
            long currentTimeSeconds = ActivityUtilsKt.currentTimeSeconds() - appPreferences.getSavedTime();
            RemoteConfigRepository remoteConfigRepository = adSettings.remoteConfig;
            if (currentTimeSeconds > remoteConfigRepository.getAppRawConfig().getReopenTimeLimit() && remoteConfigRepository.getAppRawConfig().getReopenTimeLimitEnabled()) {
                z = false;
            }
        }
        if (z) {
            // With no current activity nothing is shown, and nothing here retries later.
            Activity activity = adSettings.currentActivity;
            if (activity != null) {
                adSettings.showAd(activity, "reopen_app");
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        AdSettings adSettings = this.owner;
        boolean adClicked = adSettings.preferences.getFirstOpenAdClicked();
        if (!adClicked) {
            int i = BaseApp.currentScreen.ordinal();
            if (i != 1) {
                switch (i) {
                    case 3:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_2_language_to_background");
                        break;
                    case 4:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_3_intro_to_background");
                        break;
                }
            } else {
                ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_1_splash_to_background");
            }
        } else {
            int i = BaseApp.currentScreen.ordinal();
            if (i != 1) {
                switch (i) {
                    case 3:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_2_language_ad_clicked_to_background");
                        break;
                    case 4:
                        ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_3_intro_ad_click_to_background");
                        break;
                }
            } else if (adSettings.skipNextSplashEvent) {
                adSettings.skipNextSplashEvent = false;
            } else {
                ActivityUtilsKt.trackEventIfEnabled(adSettings.analytics, "first_open_1_splash_ad_clicked_to_background");
            }
        }
        if (adSettings.disabled) {
            return;
        }
        ((AdmobManager) adSettings.adManager).isCollapsibleSkipped = true;
        // Skipping while a load is in flight or an ad is pending avoids a second request for the
        // same slot.
        if (adSettings.isLoadingAd || ((AdmobManager) adSettings.adManager).hasPendingAd()) {
            return;
        }
        Activity activity = adSettings.currentActivity;
        if (activity != null) {
            // Loading on stop lets the ad be ready when onStart later calls showAd with the same
            // "reopen_app" placement.
            adSettings.loadAd(activity, "reopen_app");
        }
    }
}
