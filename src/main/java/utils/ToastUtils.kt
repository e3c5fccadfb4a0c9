package utils

import android.content.Context
import android.widget.Toast

/** Short toasts for the uninstall screens. */
object ToastUtils {
    fun toastShort(context: Context, message: String) {
        // Toast.makeText must run on a thread with a looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
