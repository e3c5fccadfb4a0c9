/*
 * Collects splash flows with one collector class whose integer type picks how each value is read.
 * It casts the value to that type's event class and updates SplashActivity and its view model in
 * response, and the casts throw ClassCastException if a flow emits anything else. View model flags
 * serve as once-only guards. Most branches act only when the event's placement matches the
 * activity's adUnitId, its placement, or the anchored_splash_bottom slot.
 */
package app.splash

import androidx.lifecycle.lifecycleScope
import adevents.AdFailedEvent
import adevents.AdLoadedEvent
import adevents.ReloadAdEvent
import app.ads.events.AdEvent
import ads.AdClosed
import ads.AdHidden
import ads.AdShowResource
import ads.AdShowResult
import ads.AdUiResource
import ads.BannerAdLoaded
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import app.dashboard.DashboardEvent
import app.dashboard.VerboseEvent
import app.ads2.AdmobManager
import app.extensions.logEventUnique
import util.launchInLifecycle as runAfterSplash
import app.ui.ClickBinder
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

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
                        // The flag lets only the first VerboseEvent request consent info, load ads
                        // and start config setup. Later ones are ignored while the flag stays
                        // true.
                        if (!a.viewModel.isConsentCheckReady) {
                            a.viewModel.isConsentCheckReady = true
                            (a.adsManager.get() as AdmobManager).requestConsentInfoUpdate(a)
                            a.loadAds()
                            a.lifecycleScope.launch {
                                launchConfigSetup(a)
                            }
                        }
                    }
                    else -> {}
                }
            }

            1 -> {
                value as AdEvent
                when (value) {
                    AdEvent.Idle -> {}
                    AdEvent.Loading -> {}
                    AdEvent.Ready -> {
                        // The same kind of guard for AdEvent.Ready: ads load once, however often
                        // Ready is emitted.
                        if (!a.viewModel.isLanguageScreenReady) {
                            a.viewModel.isLanguageScreenReady = true
                            a.loadAds()
                        }
                    }
                }
            }

            2 -> {
                value as DashboardEvent
                when (value) {
                    is AdLoadedEvent -> {
                        if (value.placement == a.adUnitId) {
                            // A loaded ad sets isAdReady and clears the minimum-duration, banner
                            // and native flags, then loads banners. Events for other placements
                            // fall through untouched.
                            a.viewModel.apply {
                                isAdReady = true
                                isMinimumDurationCompleted = false
                                isBannerAdReady = false
                                isNativeAdReady = false
                            }
                            a.loadBanners()
                        }
                    }

                    is AdFailedEvent -> {
                        // isLimit: the ad was kept because the app was not in the foreground, so
                        // it shows once the splash is back.
                        if (value.placement == a.adUnitId) {
                            a.handleAdResult(value.isLimit)
                        }
                    }

                    is ReloadAdEvent -> {
                        if (value.placement == a.adUnitId) {
                            a.onAdSkipped()
                        }
                    }

                    else -> {}
                }
            }

            3 -> {
                value as AdShowResource
                when (value) {
                    // The interstitial shows as soon as it loads; its end comes here, closed or
                    // not shown.
                    is AdShowResult -> if (value.state != AdClosed) {
                        // Any state other than AdClosed sets isBannerAdReady and clears the other
                        // two flags. A closed ad moves on through onAdSkipped.
                        if (value.placeId == a.placement) {
                            a.viewModel.apply {
                                isMinimumDurationCompleted = false
                                isBannerAdReady = true
                                isNativeAdReady = false
                            }
                        }
                    } else {
                        if (value.placeId == a.placement) {
                            a.onAdSkipped()
                        }
                    }
                }
            }

            4 -> {
                value as AdUiResource
                when (value) {
                    is BannerAdLoading -> {
                        // Only the anchored_splash_bottom slot drives the banner view. While
                        // loading, banner and native ads both size the view and enable its clicks.
                        if (value.adPlace.placeId == "anchored_splash_bottom") {
                            a.binding.banner.setAdSize(value.adPlace)
                            ClickBinder.enable(a.binding.banner)
                        }
                    }

                    is NativeAdLoading -> {
                        if (value.adPlace.placeId == "anchored_splash_bottom") {
                            a.binding.banner.setAdSize(value.adPlace)
                            ClickBinder.enable(a.binding.banner)
                        }
                    }

                    is AdHidden -> {
                        // Hiding disables clicks and sets isAdCompletionChecked, which the view
                        // model also exposes as skipMinProgress and isSplashDelayDone.
                        if (value.placeId == "anchored_splash_bottom") {
                            ClickBinder.disable(a.binding.banner)
                            a.viewModel.isAdCompletionChecked = true
                        }
                    }

                    is BannerAdLoaded -> {
                        if (value.adPlace.placeId == "anchored_splash_bottom") {
                            // The slot is marked for reload before the ad is attached and the
                            // splash delay is awaited.
                            a.adsManager.get()
                                .markForReload(value.adPlace, value.slotId)
                            ClickBinder.enable(a.binding.banner)
                            a.binding.banner.addBannerAd(value.ad, value.adPlace)
                            // runAfterSplash is launchInLifecycle under an import alias. Banners
                            // wait through awaitSplashDelay, while native ads wait through
                            // AwaitNativeSplashDelay.
                            a.runAfterSplash { awaitSplashDelay(a) }
                        }
                    }

                    is NativeAdLoaded -> {
                        if (value.adPlace.placeId == "anchored_splash_bottom") {
                            a.adsManager.get()
                                .markForReload(value.adPlace, value.slotId)
                            ClickBinder.enable(a.binding.banner)
                            a.binding.banner.addNativeAd(value.ad, value.adPlace)
                            a.runAfterSplash { AwaitNativeSplashDelay(a) }
                        }
                    }
                }
            }

            5 -> {
                value as String
                // isAdApplied limits the click event to once while the flag stays true on this
                // activity. The String value itself is never read.
                if (!a.isAdApplied) {
                    a.isAdApplied = true
                    a.analyticsManager.get()
                        .logEventUnique("first_open_1_splash_ad_clicked")
                }
            }

            else -> {
                (value as Boolean).let {
                    // Only the arrival of a Boolean matters, not its value. A pending ad show
                    // opens the consent dialog; otherwise isEventReceived records the arrival.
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
