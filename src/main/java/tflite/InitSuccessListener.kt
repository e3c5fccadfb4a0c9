package tflite

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/** Logs the end of the TFLite audio initialisation. */
class InitSuccessListener private constructor() : OnSuccessListener<Void?> {

    override fun onSuccess(result: Void?) {
        Log.d("TfLiteAudio", " initialize success")
    }

    companion object {
        /**
         * One shared instance, exposed as a static field for Java callers; the constructor is
         * private.
         */
        @JvmField
        val INSTANCE = InitSuccessListener()
    }
}
