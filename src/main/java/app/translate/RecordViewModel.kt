package app.translate

import android.app.Application
import app.resources.PhraseResources
import app.sounds2.RecordingState
import app.util2.AppPreferences
import dagger.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class RecordViewModel @Inject constructor(
    private val app: Application,
    private val appPreferences: Lazy<AppPreferences>,
) : androidx.lifecycle.AndroidViewModel(app) {

    private val recordingFlag = MutableStateFlow(true)

    private val labelFlow = MutableStateFlow(
        Pair(
            0L,
            app.getString(PhraseResources.translate_label_record_default)
        )
    )

    var results: List<String> = emptyList()

    /**
     * The session is created on first read of value, including a read from stopRecording.
     */
    private val recorderState = lazy<RecordingState> {
        RecorderFactory(app.applicationContext).newSession().also { it.viewModel = this }
    }

    var isStopped: Boolean = false

    var elapsedTime: Long = 0L
    var isActive: Boolean = false
    var isReady: Boolean = false

    fun stopRecording() {
        // Once isStopped is true, stopping does nothing until reset clears it.
        if (isStopped) return
        try {
            if (recorderState.value.isRecording) {
                recorderState.value.recorder.stop()
                // shutdownNow interrupts running tasks and drops queued ones, and runs only after
                // the recorder has stopped.
                recorderState.value.executor.shutdownNow()
            }
        } catch (_: Exception) {
            // failures while stopping are ignored
        }
    }

    fun reset() {
        results = emptyList()
        stopRecording()
        // Cleared after stopRecording so that the next stop request is not skipped.
        isStopped = false
        labelFlow.value = Pair(
            0L,
            app.getString(PhraseResources.translate_label_record_default)
        )
    }

    fun setRecording(recording: Boolean) {
        recordingFlag.value = recording
    }

    companion object {
        /**
         * "animal", "pets" and the farm-animal label appear in both lists, so they alone cannot
         * tell a dog from a cat.
         */
        val DOG_SOUNDS = listOf(
            "animal",
            "domestic animals",
            "pets",
            "dog",
            "bark",
            "yip",
            "howl",
            "bow-wow",
            "growling",
            "whimper (dog)",
            "canidae",
            "dogs",
            "wolves",
            "livestock, farm animals, working animals"
        )

        val CAT_SOUNDS = listOf(
            "animal",
            "domestic animals",
            "pets",
            "cat",
            "purr",
            "meow",
            "hiss",
            "caterwaul",
            "roaring cats (lions, tigers)",
            "roar",
            "livestock, farm animals, working animals"
        )

        val CATEGORIES = listOf(
            "music",
            "speech"
        )
    }
}
