package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featurefirst.R

/**
 * The splash's no-internet dialog: accept retries the connection (or opens the network settings),
 * skip goes on without it. It can't be dismissed otherwise.
 */
class ScreenConfig : DialogFragment() {
    /**
     * Both actions live only on this instance. After recreation they are null, and the buttons
     * only close the dialog.
     */
    private var onAccept: (() -> Any)? = null
    private var onSkip: (() -> Any)? = null

    fun setOnAccept(action: () -> Any) {
        onAccept = action
    }

    fun setOnSkip(action: () -> Any) {
        onSkip = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps can't close it, so the user leaves only through accept or skip.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.splash_no_internet_title)
            .setMessage(R.string.splash_no_internet_message)
            .setPositiveButton(R.string.splash_no_internet_retry) { _, _ -> onAccept?.invoke() }
            .setNegativeButton(R.string.splash_no_internet_skip) { _, _ -> onSkip?.invoke() }
            .create()
    }
}
