package mainflow.actions

import androidx.lifecycle.SavedStateHandle
import app.dashboard.RemoteConfigRepository
import app.practice.PracticeItem
import app.sounds.SoundItem
import app.ui.activityhooks.BaseViewModel
import dagger.Lazy
import events.BaseEvent
import javax.inject.Inject

/**
 * View model of MainActivity, shared by the main pager and its tabs through activityViewModels:
 * it keeps the selected tab, the clicked sound and practice, and the player volume.
 */
class SettingViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {

    /** True until the main pager has forced its home banner once. */
    var needsRefresh = true

    /** The selected tab of the main pager, 0 to 4. */
    var currentPage = 0
        /**
         * Only selectPage changes it, and nothing checks the range, so callers keep it 0 to 4.
         */
        private set

    /** The sound last tapped in a sounds list, opened again after a no-internet retry. */
    lateinit var clickedSound: SoundItem

    /** The breed tapped in the breeds tab, opened once the ad before it closes. */
    lateinit var clickedBreed: bellevio.Breed

    /** The practice last tapped in the practices list. */
    var selectedPractice: PracticeItem? = null

    /** A locked practice waiting for its rewarded ad. */
    var pendingPractice: PracticeItem? = null

    /** MainActivity gates the rating prompt itself (network, open count, rated). */
    var canShowRatePrompt = true

    /** The player volume as the slider last set it; the result screen puts it on the stream. */
    private var volume = 0f

    fun selectPage(page: Int) {
        currentPage = page
    }

    fun getVolume(): Float = volume

    /**
     * Stored as given with no clamping. The result screen applies it to the stream.
     */
    fun setVolume(value: Float) {
        volume = value
    }

    /**
     * The screens send MainActivity's actions through here; each one goes on to the activity.
     */
    override fun handleEvent(event: BaseEvent) {
        // Every event goes on unchanged, and none is handled here.
        sendEvent(event)
    }
}
