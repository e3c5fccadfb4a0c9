/*
 * Drives the recording clock: after a one-second wait it adds one second per tick to recordTime
 * while isRecording stays true, and calls onRecordingStopped once a wait ends with recording off.
 */
package app.translate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecordViewModel.countdownTimer() {
    if (!isRecording) return
    withContext(Dispatchers.IO) {
        delay1000()
    }
    while (true) {
        if (isRecording) {
            val value = recordTime.value.first + 1
            val minutes = value / 60
            // For 75: minutes 1, seconds 15, text "01:15".
            val seconds = value - 60 * minutes
            val minuteString = if (minutes < 10) "0$minutes" else minutes.toString()
            val secondString = if (seconds < 10) "0$seconds" else seconds.toString()
            elapsedSeconds = value
            recordTime.value = Pair(value, "$minuteString:$secondString")
            if (!isRecording) return
            withContext(Dispatchers.IO) {
                delay1000()
            }
        } else break
    }
    onRecordingStopped()
}
