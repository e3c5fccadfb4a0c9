package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/**
 * Shown when a template is tapped offline: the video that unlocks it needs the internet. The
 * button runs onUnlockClick, which checks the connection again.
 */
class RewardAdsDialog : DialogFragment() {
    /**
     * Set by the screen that shows the dialog. A recreated dialog has it null, so its button only
     * closes it.
     */
    var onUnlockClick: (() -> Any?)? = null

    /**
     * The negative button has no listener and just closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.templates_no_internet_title)
            .setMessage(R.string.templates_no_internet_message)
            .setPositiveButton(R.string.templates_retry) { _, _ -> onUnlockClick?.invoke() }
            .setNegativeButton(R.string.templates_cancel, null)
            .create()
}
