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
import ui.onboarding.LazyActionProvider

/**
 * Offers to unlock a locked template or practice with a rewarded video: the item's picture, a
 * line of text and the unlock button, which runs onUnlockClick and closes the dialog
 * (LazyActionProvider 24).
 */
class WatchVideoAdsDialog : DialogFragment() {
    var unlockIconRes: Int = 0
    var unlockTextRes: Int = 0
    var onUnlockClick: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_watch_video_ads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (unlockIconRes != 0) view.findViewById<AppCompatImageView>(R.id.iv_unlock_icon).setImageResource(unlockIconRes)
        if (unlockTextRes != 0) view.findViewById<MaterialTextView>(R.id.tv_unlock_text).setText(unlockTextRes)
        val unlock = LazyActionProvider(this, 24)
        view.findViewById<MaterialButton>(R.id.btn_unlock).setOnClickListener { unlock() }
    }
}
