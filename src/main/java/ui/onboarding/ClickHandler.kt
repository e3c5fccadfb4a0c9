package ui.onboarding

import android.view.View
import androidx.fragment.app.FragmentActivity
import utils.ToastUtils

/**
 * kind 0 reloads the bottom ad (onEnter); any other value shows a short toast with an empty message.
 */
class ClickHandler(@JvmField val fragment: UninstallReasonFragment, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.onEnter()
            }
            else -> {
                // requireActivity throws if the fragment is detached when the click arrives.
                val activity: FragmentActivity = fragment.requireActivity()
                ToastUtils.toastShort(activity, "")
            }
        }
    }
}
