package app.ui.activityhooks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.RemoteConfigRepository
import app.events.BaseEvent
import app.screens.PageType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply handleEvent; the saved-state handle stores the current screen under
 * KEY_CURRENT_SCREEN.
 */
abstract class BaseViewModel(
    internal val navigator: RemoteConfigRepository,
    internal val savedState: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val KEY_CURRENT_SCREEN = "KEY_CURRENT_SCREEN"
        internal const val NO_FLAGS = 0
    }

    internal var isActive: Boolean = false
    internal var isFirstLaunch: Boolean = true
    private var isVisible: Boolean = false
    private var pendingEvent: BaseEvent? = null
    private val lazyState = lazy(ActionDispatcher(this,16))

    /**
     * With no replay and no buffer, emit suspends until every collector takes the value, and
     * values sent while nothing collects are lost.
     */
    internal val sharedFlow = MutableSharedFlow<Any>()
    internal val eventCollector = sharedFlow.asSharedFlow()
    private val mutableFlow = MutableStateFlow<ScreenBase>(InitialState())
    private val stateReader = mutableFlow.asStateFlow()

    init {
        // Keeps a restored screen, falls back to the main screen otherwise.
        val screen = PageType.MAIN
        savedState[KEY_CURRENT_SCREEN] = savedState.get<PageType>(KEY_CURRENT_SCREEN) ?: screen
    }

    fun sendEvent(event: BaseEvent) {
        // Runs in viewModelScope, so events sent after the view model is cleared are never
        // handled.
        viewModelScope.launch { handleEvent(event) }
    }

    abstract fun handleEvent(event: BaseEvent)
}
