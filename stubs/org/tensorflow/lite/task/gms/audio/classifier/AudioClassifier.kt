// Stand-in for Play services TFLite audio's AudioClassifier (org.tensorflow.lite.task.gms.audio.classifier).
// No model runs: the categories come from the level (RMS) of the buffered samples. Below
// SILENCE_LEVEL the only category is "Silence"; above it, "Speech" and "Animal" (labels of the
// AudioSet ontology that the app's detection lists accept, lowercased), scored by the level. The
// model file named at creation is not read. Input: 0.975 s of 16 kHz mono float samples.
package org.tensorflow.lite.task.gms.audio.classifier

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.math.sqrt
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.support.label.Category

class AudioClassifier private constructor(private val options: AudioClassifierOptions) {
    val requiredTensorAudioFormat: TensorAudio.TensorAudioFormat =
        TensorAudio.TensorAudioFormat.builder().setChannels(1).setSampleRate(SAMPLE_RATE).build()

    val requiredInputBufferSize: Int
        get() = INPUT_SAMPLES

    fun createInputTensorAudio(): TensorAudio = TensorAudio.create(requiredTensorAudioFormat, INPUT_SAMPLES)

    /** A 16 kHz mono float recorder with room for two model inputs, as the real classifier makes. */
    fun createAudioRecord(): AudioRecord {
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT)
        return AudioRecord(
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_FLOAT,
            maxOf(minSize, INPUT_SAMPLES * 4 * 2)
        )
    }

    fun classify(tensor: TensorAudio): List<Classifications> {
        val samples = tensor.samples()
        // A level of 0.1 gives Speech 0.4 and Animal 0.36. Silence scores fall from 1 at level 0
        // toward 0.5 at SILENCE_LEVEL.
        val level = if (samples.isEmpty()) 0f else sqrt(samples.fold(0f) { sum, s -> sum + s * s } / samples.size)
        val categories = if (level < SILENCE_LEVEL) {
            listOf(Category("Silence", 1f - level / SILENCE_LEVEL * 0.5f))
        } else {
            val score = (level * 4f).coerceIn(0.3f, 1f)
            listOf(Category("Speech", score), Category("Animal", score * 0.9f))
        }
        return listOf(
            Classifications(
                categories.filter { it.score >= options.scoreThreshold }.take(options.maxResults.takeIf { it > 0 } ?: Int.MAX_VALUE),
                0
            )
        )
    }

    fun close() {}

    class AudioClassifierOptions private constructor(val maxResults: Int, val scoreThreshold: Float) {
        class Builder internal constructor() {
            private var maxResults = -1
            private var scoreThreshold = 0f

            fun setMaxResults(maxResults: Int) = apply { this.maxResults = maxResults }

            fun setScoreThreshold(scoreThreshold: Float) = apply { this.scoreThreshold = scoreThreshold }

            fun build() = AudioClassifierOptions(maxResults, scoreThreshold)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        private const val INPUT_SAMPLES = 15600

        /** RMS level below which the samples count as silence (about -40 dBFS). */
        const val SILENCE_LEVEL = 0.01f

        @JvmStatic
        fun createFromFile(context: Context, modelPath: String) =
            AudioClassifier(AudioClassifierOptions.builder().build())

        @JvmStatic
        fun createFromFileAndOptions(context: Context, modelPath: String, options: AudioClassifierOptions) =
            AudioClassifier(options)
    }
}
