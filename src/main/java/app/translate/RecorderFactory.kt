package app.translate

import android.content.Context
import app.sounds2.RecordingState
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.tensorflow.lite.task.gms.audio.classifier.AudioClassifier

/**
 * Starts sound-detection sessions: the classifier model, a recorder in its input format, and one
 * classification per model input length while the session records.
 */
class RecorderFactory(private val context: Context) {

    fun newSession(): RecordingState {
        val classifier = AudioClassifier.createFromFile(context, MODEL_FILE)
        val state = RecordingState(
            classifier.createAudioRecord(),
            classifier,
            classifier.createInputTensorAudio(),
            Executors.newSingleThreadScheduledExecutor()
        )
        // Recording starts before scheduling, so the first run, with no delay, finds a running
        // recorder.
        state.recorder.startRecording()
        state.isRecording = true
        // For example, 15600 samples at 16 kHz give one classification every 975 ms.
        val interval = classifier.requiredInputBufferSize * 1000L /
            classifier.requiredTensorAudioFormat.sampleRate
        // With one thread, runs never overlap; a slow run only delays the next.
        state.executor.scheduleAtFixedRate({ state.classify() }, 0L, interval, TimeUnit.MILLISECONDS)
        return state
    }

    /**
     * A file name, not a path, resolved by createFromFile.
     */
    companion object {
        /** The sound classification model (AudioSet labels), from the app's assets. */
        const val MODEL_FILE = "yamnet.tflite"
    }
}
