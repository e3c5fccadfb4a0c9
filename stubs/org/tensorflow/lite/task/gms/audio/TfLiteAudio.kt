// Stand-in for Play services TFLite audio's initialisation (org.tensorflow.lite.task.gms.audio):
// there is no runtime to download, so the task succeeds at once.
package org.tensorflow.lite.task.gms.audio

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tflite.client.TfLiteInitializationOptions

object TfLiteAudio {
    @JvmStatic
    fun initialize(context: Context): Task<Void> = Tasks.forResult(null)

    @JvmStatic
    fun initialize(context: Context, options: TfLiteInitializationOptions): Task<Void> = Tasks.forResult(null)
}
