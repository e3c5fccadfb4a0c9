package app.splash

import androidx.lifecycle.lifecycleScope
import app.ads.events.AdEvent
import app.ads.events.AdMessage
import app.ads.events.BannerEvent
import app.ads.events.NativeEvent
import app.ads.events.PlacementEvent
import app.dashboard.DashboardEvent
import app.dashboard.VerboseEvent
import app.extensions.logEventUnique
import app.extensions.runAfterSplash
import app.ui.ClickBinder
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles one event stream per type; each branch casts the value to the type that stream emits, so
 * a collector given the wrong stream throws ClassCastException.
 */
class SplashEventCollector(
    private val activity: SplashActivity,
    private val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val a = activity
        when (type) {
            0 -> {
                value as DashboardEvent
                when (value) {
                    DashboardEvent.Idle -> {}
                    is VerboseEvent -> {
                        // The flag makes this run once, so ads load and launch config starts only
                        // for the first verbose event.
                        if (!a.viewModel.isConsentCheckReady) {
                            a.viewModel.isConsentCheckReady = true
                            a.loadAds()
                            a.lifecycleScope.launch {
                                launchConfigSetup(a)
                            }
                        }
                    }
                }
            }

            1 -> {
                value as AdEvent
                when (value) {
                    AdEvent.Idle -> {}
                    AdEvent.Loading -> {}
                    AdEvent.Ready -> {
                        // Guards against repeated Ready events loading ads more than once.
                        if (!a.viewModel.isLanguageScreenReady) {
                            a.viewModel.isLanguageScreenReady = true
                            a.loadAds()
                        }
                    }
                }
            }

            2 -> {
                value as AdMessage
                when (value) {
                    is AdMessage.Loaded -> {
                        // Events for other ad units share this stream and are ignored.
                        if (value.unitId == a.adUnitId) {
                            a.viewModel.apply {
                                // A loaded ad resets the minimum-duration and banner/native flags
                                // before banners load, so those waits start again.
                                isAdReady = true
                                isMinimumDurationCompleted = false
                                isBannerAdReady = false
                                isNativeAdReady = false
                            }
                            a.loadBanners()
                        }
                    }

                    is AdMessage.Requested -> {
                        if (value.unitId == a.adUnitId) {
                            // Only one reload per splash: a second request for the same unit ends
                            // in a timeout.
                            if (a.viewModel.isReloadAttemptMade) {
                                a.onAdTimeout()
                            } else {
                                a.viewModel.isReloadAttemptMade = true
                                a.adsManager.get().loadAdByPlace(a, a.placement, true)
                            }
                        }
                    }

                    is AdMessage.Result -> {
                        if (value.unitId == a.adUnitId) {
                            a.handleAdResult(value.kind)
                        }
                    }

                    is AdMessage.Failed -> {
                        // On failure the banner flag is set to true, marking the banner wait as
                        // done so the splash does not wait for the failed ad.
                        if (value.unitId == a.adUnitId) {
                            a.viewModel.apply {
                                isMinimumDurationCompleted = false
                                isBannerAdReady = true
                                isNativeAdReady = false
                            }
                        }
                    }

                    is AdMessage.Dismissed -> {
                        if (value.unitId == a.adUnitId) {
                            a.onAdSkipped()
                        }
                    }
                }
            }

            3 -> {
                value as PlacementEvent
                when (value) {
                    is PlacementEvent.Loaded -> {
                        if (value.placement == a.placement) {
                            a.viewModel.apply {
                                isAdReady = true
                                isMinimumDurationCompleted = false
                                isBannerAdReady = false
                                isNativeAdReady = false
                            }
                            a.loadBanners()
                        }
                    }

                    is PlacementEvent.Requested -> {
                        // Same single-retry rule as the ad-unit branch, but the retry shows the
                        // app-open ad.
                        if (value.placement == a.placement) {
                            if (a.viewModel.isReloadAttemptMade) {
                                a.onAdTimeout()
                            } else {
                                a.viewModel.isReloadAttemptMade = true
                                a.appOpenAdManager.get().showAd(a, a.adUnitId)
                            }
                        }
                    }

                    is PlacementEvent.Failed -> {
                        if (value.placement == a.placement) {
                            a.viewModel.apply {
                                isMinimumDurationCompleted = false
                                isBannerAdReady = true
                                isNativeAdReady = false
                            }
                        }
                    }

                    is PlacementEvent.Closed -> {
                        if (value.placement == a.placement) {
                            a.onAdSkipped()
                        }
                    }

                    is PlacementEvent.Result -> {
                        if (value.placement == a.placement) {
                            a.handleAdResult(value.kind)
                        }
                    }

                    else -> {}
                }
            }

            4 -> {
                value as BannerEvent
                when (value) {
                    is BannerEvent.Sized -> {
                        // Only the bottom splash banner is handled; other sizes are ignored.
                        if (value.size.id == "anchored_splash_bottom") {
                            a.binding.banner.setAdSize(value.size)
                            ClickBinder.enable(a.binding.banner)
                        }
                    }

                    is BannerEvent.Resized -> {
                        if (value.size.id == "anchored_splash_bottom") {
                            a.binding.banner.setAdSize(value.size)
                            ClickBinder.enable(a.binding.banner)
                        }
                    }

                    is BannerEvent.Failed -> {
                        // A failed banner still marks ad completion as checked so the splash can
                        // continue.
                        if (value.unitId == "anchored_splash_bottom") {
                            ClickBinder.disable(a.binding.banner)
                            a.viewModel.isAdCompletionChecked = true
                        }
                    }

                    is BannerEvent.Loaded -> {
                        if (value.banner.id == "anchored_splash_bottom") {
                            // The banner is handed to the ads manager for reload with its release
                            // owner before it is bound to the view.
                            a.adsManager.get()
                                .markForReload(value.banner, value.releaseOwner)
                            ClickBinder.enable(a.binding.banner)
                            a.binding.banner.bindBannerAd(value.view, value.banner)
                            // The delay waits until the splash step finishes and does not start
                            // while the banner is bound.
                            a.runAfterSplash { awaitSplashDelay(a) }
                        }
                    }

                    is NativeEvent.Loaded -> {
                        if (value.ad.id == "anchored_splash_bottom") {
                            a.adsManager.get()
                                .markForReload(value.ad, value.releaseOwner)
                            ClickBinder.enable(a.binding.banner)
                            a.binding.banner.bindNativeAd(value.view, value.ad)
                            a.runAfterSplash { AwaitNativeSplashDelay(a) }
                        }
                    }
                }
            }

            5 -> {
                value as String
                // The click event is logged at most once per activity.
                if (!a.isAdApplied) {
                    a.isAdApplied = true
                    a.analyticsManager.get()
                        .logEventUnique("first_open_1_splash_ad_clicked")
                }
            }

            else -> {
                (value as Boolean).let {
                    // If an ad show is pending the consent dialog opens now; otherwise the event
                    // is recorded for later.
                    if (a.viewModel.isAdShowPending) {
                        a.showConsentDialog()
                    } else {
                        a.viewModel.isEventReceived = true
                    }
                }
            }
        }
    }
}
