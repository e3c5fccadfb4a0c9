package app.rewards

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/** Offers to unlock a locked template by watching a rewarded video; unlock runs onUnlockClick. */
class WatchVideoAdsDialog : DialogFragment() {
    var onUnlockClick: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.templates_watch_video_title)
            .setMessage(R.string.templates_watch_video_message)
            .setPositiveButton(R.string.templates_unlock) { _, _ -> onUnlockClick?.invoke() }
            .setNegativeButton(R.string.templates_cancel, null)
            .create()
}
