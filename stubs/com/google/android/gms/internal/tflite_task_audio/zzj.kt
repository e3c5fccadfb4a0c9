// Stand-in for the Play services TFLite task-audio feature name that App passes to the initialisation.
package com.google.android.gms.internal.tflite_task_audio

object zzj {
    const val CUSTOMER_TASKS_AUDIO = "tflite_task_audio"
}
