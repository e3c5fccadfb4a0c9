package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/** Logs a task's success; the kind names the task (0: the TFLite audio initialisation). */
class SuccessHandler(private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // Only the kind is logged, never the result.
        Log.d("TfLiteAudio", " initialize done ($kind)")
    }
}
