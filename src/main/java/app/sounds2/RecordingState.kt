package app.sounds2

import android.media.AudioRecord
import app.translate.RecordViewModel
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.gms.audio.classifier.AudioClassifier

/**
 * One sound-detection session: the microphone recorder, the audio classifier with its input
 * tensor, and the executor that runs [classify] while the session records.
 */
class RecordingState(
    val recorder: AudioRecord,
    val classifier: AudioClassifier,
    val tensorAudio: TensorAudio,
    val executor: ScheduledExecutorService,
) {
    /**
     * Set to true by RecorderFactory once the recorder has started.
     */
    var isRecording = false

    /** The view model whose results the labels are matched against. */
    var viewModel: RecordViewModel? = null

    /**
     * Loads what the recorder holds into the tensor, classifies it and sets the view model's
     * isReady when a label is in its results (TaskRunner kind 0 in the first commit).
     */
    fun classify() {
        tensorAudio.load(recorder)
        // [0] takes the first head's result; an empty result list would throw here.
        val categories = classifier.classify(tensorAudio)[0].categories
        // Lowercased with Locale.ROOT, so matching against viewModel.results does not depend on
        // the device locale.
        val labels = categories.map { it.label.lowercase(Locale.ROOT) }
        // Without a view model, the audio is still classified but nothing is matched.
        val viewModel = viewModel ?: return
        // Any one label found in results sets isReady. Once it is set, later classifications skip
        // the check.
        if (!viewModel.isReady) {
            // The loop does not stop at the first match; setting isReady again changes nothing.
            for (next in labels) {
                if (viewModel.results.contains(next)) {
                    viewModel.isReady = true
                }
            }
        }
    }
}
