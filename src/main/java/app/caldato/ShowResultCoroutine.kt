/*
 * Turns a successful translation into what the result screen shows. A pet-to-human result becomes
 * text. A sound item is prepared in the media player off the main thread and sized to cover the
 * recording. The slider range, countdown, file label, scaled size and timer are set only when the
 * file prepared with a non-zero duration, and the controls are enabled last.
 */
package app.caldato

import app.sounds.AnimalSoundItem
import app.soundplayer.ActionCountdownTimer
import app.ui.activityhooks.TranslateResultState
import app.ui.activityhooks.TranslateResultSuccess
import app.util.FileUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fragment's collectors pass only TranslateResultSuccess states here, so the casts to that
 * type hold.
 */
suspend fun TranslateResultFragment.showResult(
    translateResult: TranslateResultState
) {
    // Pet input gives a phrase, which is shown as text; only human input gives a sound to play.
    val phrase = (translateResult as TranslateResultSuccess<*>).data
    if (phrase is AnimalToHuman) {
        binding.dogResultText.setText(phrase.resId)
        return
    }
    // This is written inside the background block and read after it for the displayed size.
    var fileSize = 0L
    val loaded = withContext(Dispatchers.Default) {
        try {
            val context = requireContext()
            val file = FileUtils.resolve(
                context,
                ((translateResult as TranslateResultSuccess<*>).data as AnimalSoundItem).fileName
            )
            fileSize = file.length()
            mediaPlayer?.setDataSource(file.path)
            mediaPlayer?.isLooping = true
            mediaPlayer?.prepare()
            true
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(Throwable("Translate result with file name ${((translateResult as TranslateResultSuccess<*>).data as AnimalSoundItem).fileName}: ${e.message}"))
            false
        }
    }
    // A missing player counts as zero length, which takes the same error path as a failed load.
    val fileDuration = mediaPlayer?.duration ?: 0
    if (fileDuration == 0 || !loaded) {
        settingViewModel.showError(null)
        return
    } else {
        val fileDurationMs = fileDuration.toLong()
        // The sound is repeated until it covers the recorded input
        var repeatCount = 1L
        // Example: a 3000 ms sound and a 7 s recording give 1 + 7000 / 3000 = 3 repeats, which is
        // 9000 ms. A 2 s recording keeps 1 repeat.
        if (inputDuration * 1000 >= fileDurationMs) {
            repeatCount = 1L + inputDuration * 1000 / fileDurationMs
        }
        viewModel.duration = fileDurationMs * repeatCount
        binding.slider.valueFrom = 0f
        binding.slider.valueTo = viewModel.duration.toFloat()
        binding.slider.value = viewModel.progress.toFloat()
        showCountdown(viewModel.progress)
        val timeStamp = Date().time
        val type = if (sharedPrefs.isDogMode()) "dog" else "cat"
        binding.fileNameText.text =
            "trans_human_to_${type}_${
                SimpleDateFormat(
                    "ddMMyyyy",
                    Locale.getDefault()
                ).format(
                    Date(timeStamp)
                )
            }_$timeStamp.mp3"
        binding.durationText.text = FileUtils.formatSize(fileSize * repeatCount)
        // The timer exists only from here on, once the total duration is known, and the play icon
        // that starts it is enabled just below.
        timer = ActionCountdownTimer(this, viewModel.duration, 2)
        binding.icon.isEnabled = true
        binding.layoutSoundNow.isEnabled = true
    }
}
