/*
 * Holds the splash screen's state as plain mutable fields that the activity and its collectors
 * read and write, plus a MutableSharedFlow of Boolean. The properties after the first block are
 * aliases delegated to those fields through property references, so reading or writing an alias
 * touches the field it names. On creation the view model starts SplashViewModelInitCoroutine on
 * the IO dispatcher in viewModelScope.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.util2.AppPreferences
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    val appPreferences: Lazy<AppPreferences>,
    val analyticsManager: Lazy<AnalyticsManager>
) : ViewModel() {
    var isAdReady: Boolean = false
    var isNativeAdReady: Boolean = false
    var isLanguageScreenReady: Boolean = false
    var isAdShowPending: Boolean = false
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * any value sent while no collector is active is dropped.
     */
    val state: MutableSharedFlow<Boolean> = MutableSharedFlow()
    var isBannerAdReady: Boolean = false
    var isConsentCheckReady: Boolean = false
    var isMinimumDurationCompleted: Boolean = false
    var totalPausedDuration: Long = 0
    var pauseStartTime: Long = 0
    var isAdCompletionChecked: Boolean = false
    var isResumeFromBackground: Boolean = false
    var isReloadAttemptMade: Boolean = false
    var canShowRewardAd: Boolean = false
    var isEventReceived: Boolean = false
    var splashStartTime: Long = 0
    var adRequestTime: Long = 0
    var isAdShowing: Boolean = false
    var isNavigationDone: Boolean = false

    // The names the splash screen reads, each on the member that holds it.
    var appOpenAdShown: Boolean by this::isAdReady
    /**
     * JvmName is needed because isNativeAdReady already compiles to a setNativeAdReady setter.
     * adShowPending and adReady clash in the same way with isAdShowPending and isAdReady.
     */
    @set:JvmName("set_nativeAdReady") var nativeAdReady: Boolean by this::isNativeAdReady
    var languageChecked: Boolean by this::isLanguageScreenReady
    @set:JvmName("set_adShowPending") var adShowPending: Boolean by this::isAdShowPending
    var errorShown: Boolean by this::isBannerAdReady
    var consentChecked: Boolean by this::isConsentCheckReady
    var loadingShown: Boolean by this::isMinimumDurationCompleted
    /**
     * skipMinProgress and isSplashDelayDone share one field, as do retryPending and timerFinished,
     * so setting either name changes both.
     */
    var skipMinProgress: Boolean by this::isAdCompletionChecked
    var isSplashDelayDone: Boolean by this::isAdCompletionChecked
    var rewardedReady: Boolean by this::isResumeFromBackground
    var reloadRequested: Boolean by this::isReloadAttemptMade
    @set:JvmName("set_adReady") var adReady: Boolean by this::isEventReceived
    var navigationPending: Boolean by this::isAdShowing
    var retryPending: Boolean by this::isNavigationDone
    var timerFinished: Boolean by this::isNavigationDone
    var interstitialReady: Boolean = false
    var currentProgress: Long = 0
    var startTime: Long by this::currentProgress
    var totalDuration: Long = 0
    var elapsedTime: Long by this::totalDuration
    var minSplashDuration: Long = 0
    var minDuration: Long by this::minSplashDuration
    var maxDuration: Long = 0

    /**
     * Runs once per view model, and the work is cancelled when viewModelScope is cleared.
     */
    init {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SplashViewModelInitCoroutine(this@SplashViewModel).run()
            }
        }
    }
}
