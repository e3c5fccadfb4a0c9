package app.translate

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.resources.PhraseResources
import app.sounds2.RecordingState
import app.util2.AppPreferences
import dagger.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class RecordViewModel @Inject constructor(
    private val app: Application,
    val preferences: Lazy<AppPreferences>,
) : androidx.lifecycle.AndroidViewModel(app) {

    val isHumanSource = MutableStateFlow(true)

    val recordTime = MutableStateFlow(
        Pair(
            0L,
            app.getString(PhraseResources.translate_label_record_default)
        )
    )

    var results: List<String> = emptyList()

    /**
     * The session is created on first read of value, including a read from stopRecording.
     */
    private var recorderState = lazy<RecordingState> {
        newSession()
    }

    var isStopped: Boolean = false

    var elapsedSeconds: Long = 0L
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
        recordTime.value = Pair(
            0L,
            app.getString(PhraseResources.translate_label_record_default)
        )
    }

    fun setHumanSource(recording: Boolean) {
        isHumanSource.value = recording
    }

    /** True while a recording runs; the timer ends the session once it is cleared. */
    var isRecording = false

    /** Who makes the recorded sound: [SOURCE_HUMAN], [SOURCE_DOG] or [SOURCE_CAT]. */
    var source = SOURCE_HUMAN

    /** Set when the session could not start; such a recording detects nothing. */
    var recordFailed = false

    /** Set once the record screen has asked for the microphone permission. */
    var isPermissionRequested = false

    /** A translation waiting for the notification permission prompt to close. */
    var notificationPending = false

    val recorder = Recorder()

    /** Starts the detection sessions of the record screen. */
    inner class Recorder {
        /** Recording needs the microphone permission. */
        val isReady: Boolean
            get() = ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED

        /**
         * Starts a new session that listens for the labels of [source]; a stopped session cannot
         * record again, so each recording gets its own.
         */
        fun start() {
            // A later recording starts from a cleared timer and a new session.
            if (recorderState.isInitialized()) {
                reset()
                recorderState = lazy { newSession() }
            }
            elapsedSeconds = 0L
            results = when (source) {
                SOURCE_HUMAN -> CATEGORIES
                SOURCE_DOG -> DOG_SOUNDS
                else -> CAT_SOUNDS
            }
            this@RecordViewModel.isReady = false
            recorderState.value
        }
    }

    private fun newSession(): RecordingState =
        RecorderFactory(app.applicationContext).newSession().also { it.viewModel = this }

    /** Ends the session once the timer has seen the recording stop. */
    fun onRecordingStopped() {
        stopRecording()
    }

    /** Ends the recording that the microphone tap stops; isReady then tells if a sound was heard. */
    fun saveTranslateRecord() {
        isRecording = false
        stopRecording()
    }

    /** Stops a running session when the record screen goes away. */
    fun release() {
        isRecording = false
        if (recorderState.isInitialized()) stopRecording()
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

        const val SOURCE_HUMAN = "human"
        const val SOURCE_DOG = "dog"
        const val SOURCE_CAT = "cat"

        val CATEGORIES = listOf(
            "music",
            "speech"
        )
    }
}
