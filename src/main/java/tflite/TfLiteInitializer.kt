package tflite

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import java.util.concurrent.Executor
import org.tensorflow.lite.task.gms.audio.TfLiteAudio

/**
 * Starts Play services TFLite for the audio task. The executor and feature name the runtime's
 * download; the initialisation itself is TfLiteAudio's.
 */
class TfLiteInitializer(
    private val context: Context,
    private val executor: Executor,
    private val feature: String
) {
    /**
     * The returned task fails if initialisation fails, and listeners such as InitSuccessListener
     * attach to it.
     */
    fun initialize(options: TfLiteInitializationOptions): Task<Void> = TfLiteAudio.initialize(context, options)
}
