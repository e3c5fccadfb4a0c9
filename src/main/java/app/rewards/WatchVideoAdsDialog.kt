package app.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * Offers to unlock a locked template or practice with a rewarded video: the item's picture, a
 * line of text and the unlock button, which runs onUnlockClick and closes the dialog.
 */
class WatchVideoAdsDialog : DialogFragment() {
    /**
     * 0 means not set, so the layout's own picture and text stay.
     */
    var unlockIconRes: Int = 0
    var unlockTextRes: Int = 0
    var onUnlockClick: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_watch_video_ads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the value is 0, so a dialog without an icon keeps the layout default
        // instead of getting a bad resource id.
        if (unlockIconRes != 0) view.findViewById<AppCompatImageView>(R.id.iv_unlock_icon).setImageResource(unlockIconRes)
        if (unlockTextRes != 0) view.findViewById<MaterialTextView>(R.id.tv_unlock_text).setText(unlockTextRes)
        view.findViewById<MaterialButton>(R.id.btn_unlock).setOnClickListener {
            // The unlock callback runs before dismiss, while the dialog is still attached; a
            // null callback just dismisses.
            onUnlockClick?.invoke()
            dismiss()
        }
    }
}
