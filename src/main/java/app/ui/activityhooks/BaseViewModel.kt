package app.ui.activityhooks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.RemoteConfigRepository
import events.BaseEvent
import app.screens.PageType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply handleEvent; the saved-state handle stores the current screen under
 * KEY_CURRENT_SCREEN.
 */
abstract class BaseViewModel(
    internal val navigator: RemoteConfigRepository,
    val store: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val KEY_CURRENT_SCREEN = "KEY_CURRENT_SCREEN"
        internal const val NO_FLAGS = 0
    }

    var isActive: Boolean = false
    var isFirstLaunch: Boolean = true
    var isVisible: Boolean = false
    /** The last event sent; replayed when it arrived while the screen was hidden. */
    lateinit var currentEvent: BaseEvent
    var isShowingAdScreen: Boolean = false
    var isInterstitialReady: Boolean = false
    /** The connection state last seen by NetworkConnectionCheckJob. */
    var isNetworkConnected: Boolean = true
    val isSystemBarsHidden: StateFlow<Boolean> = MutableStateFlow(false)
    /** Emits true when the app restarts itself after a long absence. */
    val restartAppFlow = MutableStateFlow(false)

    /**
     * With no replay and no buffer, emit suspends until every collector takes the value, and
     * values sent while nothing collects are lost.
     */
    internal val events = MutableSharedFlow<BaseEvent>()
    val eventCollector = events.asSharedFlow()
    internal val mutableFlow = MutableStateFlow<ScreenBase>(InitialState())
    val resourceFlow = mutableFlow.asStateFlow()

    init {
        // Keeps a restored screen, falls back to the main screen otherwise.
        val screen = PageType.MAIN
        store[KEY_CURRENT_SCREEN] = store.get<PageType>(KEY_CURRENT_SCREEN) ?: screen
    }

    /**
     * Sends an event to the screen, which collects eventCollector.
     */
    fun sendEvent(event: BaseEvent) {
        // Runs in viewModelScope, so events sent after the view model is cleared are never
        // handled.
        viewModelScope.launch { TrackedStateUpdateJob(this@BaseViewModel, event).update() }
    }

    /**
     * Sends the event on, if there is one; a null event (a back press) goes nowhere by default.
     */
    open fun navigate(event: BaseEvent?) {
        event?.let { sendEvent(it) }
    }

    abstract fun handleEvent(event: BaseEvent)
}
