/*
 * Keeps the sound result screen's playback state in a view model so it outlives the fragment's
 * view: flags for a pending play request, resume and finished download, plus length and position
 * in milliseconds. The fragment writes these fields and sets resultState, which starts as
 * LoadingState. downloadTrigger has no replay, so an emit made while nothing collects is dropped.
 */
package app.translate.result

import android.app.Application
import androidx.lifecycle.ViewModel
import common.LoadingState
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import app.sounds2.SoundDownloader as DownloadFileManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SoundPlayerViewModel @Inject constructor(
    val downloadFileManager: Lazy<DownloadFileManager>,
    val app: Application,
) : ViewModel() {

    var isPlaybackRequested = false
    var isResumed = false

    var isDownloaded = false

    var durationMs: Long = 0L

    var isPlaying: Boolean = false
    var positionMs: Long = 0

    /** The length and position under the names the playback timer and slider read. */
    var duration: Long
        get() = durationMs
        set(value) {
            durationMs = value
        }
    var currentPosition: Long
        get() = positionMs
        set(value) {
            positionMs = value
        }
    val countDownValue: Long get() = positionMs

    /**
     * Typed Any, so readers can only tell the states apart by type checks.
     */
    val resultState = MutableStateFlow<Any>(
        LoadingState()
    )

    val resultLiveData= resultState.asStateFlow()
    val downloadTrigger = MutableSharedFlow<Boolean>()
}
