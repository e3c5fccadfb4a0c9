// Stand-in for TFLite support's TensorAudio (org.tensorflow.lite.support.audio): a ring buffer that
// keeps the latest samples, loaded from float or 16-bit PCM arrays or straight from an AudioRecord.
package org.tensorflow.lite.support.audio

import android.media.AudioFormat
import android.media.AudioRecord

class TensorAudio private constructor(val format: TensorAudioFormat, sampleCounts: Int) {
    private val buffer = FloatArray(sampleCounts * format.channels)

    /** The buffered samples, oldest first. */
    internal fun samples(): FloatArray = buffer.copyOf()

    fun load(src: FloatArray) = load(src, 0, src.size)

    fun load(src: FloatArray, offsetInFloat: Int, sizeInFloat: Int) {
        // Unlike the library, this stub does not check that the size is a multiple of the channel
        // count.
        require(offsetInFloat + sizeInFloat <= src.size) { "Index out of range." }
        val size = minOf(sizeInFloat, buffer.size)
        val start = offsetInFloat + sizeInFloat - size
        System.arraycopy(buffer, size, buffer, 0, buffer.size - size)
        System.arraycopy(src, start, buffer, buffer.size - size, size)
    }

    fun load(src: ShortArray) = load(src, 0, src.size)

    fun load(src: ShortArray, offsetInShort: Int, sizeInShort: Int) {
        require(offsetInShort + sizeInShort <= src.size) { "Index out of range." }
        load(FloatArray(sizeInShort) { src[offsetInShort + it] / 32767f })
    }

    /** Reads what the recorder holds without blocking; returns the number of samples read. */
    fun load(record: AudioRecord): Int {
        require(record.channelCount == format.channels && record.sampleRate == format.sampleRate) { "Incompatible audio format." }
        // A recorder that reports no frame count (Robolectric's AudioRecord) is read one input at a time.
        val size = (record.bufferSizeInFrames.takeIf { it > 0 } ?: buffer.size) * record.channelCount
        val read = when (record.audioFormat) {
            AudioFormat.ENCODING_PCM_FLOAT -> FloatArray(size).let { data ->
                record.read(data, 0, size, AudioRecord.READ_NON_BLOCKING).also { if (it > 0) load(data, 0, it) }
            }
            AudioFormat.ENCODING_PCM_16BIT -> ShortArray(size).let { data ->
                record.read(data, 0, size, AudioRecord.READ_NON_BLOCKING).also { if (it > 0) load(data, 0, it) }
            }
            else -> throw IllegalArgumentException("Unsupported encoding. Requires ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT.")
        }
        check(read >= 0) { "AudioRecord error $read" }
        return read
    }

    class TensorAudioFormat private constructor(val channels: Int, val sampleRate: Int) {
        override fun equals(other: Any?) =
            other is TensorAudioFormat && other.channels == channels && other.sampleRate == sampleRate

        override fun hashCode() = channels * 31 + sampleRate

        class Builder internal constructor() {
            private var channels = 1
            private var sampleRate = 0

            fun setChannels(channels: Int) = apply { this.channels = channels }

            fun setSampleRate(sampleRate: Int) = apply { this.sampleRate = sampleRate }

            /**
             * This stub does not check that the channels and sample rate are above zero, which the
             * library's build() requires. So the default rate of 0 builds here without error.
             */
            fun build() = TensorAudioFormat(channels, sampleRate)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun create(format: TensorAudioFormat, sampleCounts: Int) = TensorAudio(format, sampleCounts)
    }
}
