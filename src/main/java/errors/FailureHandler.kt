package errors

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a task's failure; the kind names the task (2: the TFLite audio initialisation). */
class FailureHandler(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The kind goes into the message so the failing task can be told apart.
        Log.e("TfLiteAudio", " initialize failed ($kind)", e)
    }
}
