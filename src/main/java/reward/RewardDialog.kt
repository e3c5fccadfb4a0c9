package reward

import android.view.View
import app.extensions.setOnSingleClickListener
import dialogs.BaseDialog
import featuremain.R

/**
 * Offered when no translations are left: its button runs [onRewarded], which the record screen
 * uses to credit more translations and retry.
 */
class RewardDialog : BaseDialog(R.layout.dialog_reward) {

    /**
     * Null until the record screen sets it; a tap while it is null does nothing.
     */
    var onRewarded: (() -> Unit)? = null

    override fun setupView() {
        requireView().setBackgroundResource(R.drawable.bg_neutral1_24)
        requireView().findViewById<View>(R.id.bt_get_more).setOnSingleClickListener {
            onRewarded?.invoke()
        }
    }
}
