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

/**
 * Holds splash progress flags and timings that outlive activity recreation; every flag starts
 * false and every time starts at zero.
 */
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
     * Created with no replay, so only collectors already subscribed receive an emitted state.
     */
    val state: MutableSharedFlow<SplashState> = MutableSharedFlow()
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

    /**
     * Start-up work runs off the main thread as soon as the view model is created.
     */
    init {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SplashViewModelInitCoroutine(this@SplashViewModel)
            }
        }
    }
}
