/*
 * Shows a dialog after the permission is denied that the user cannot cancel. Views come from
 * DialogBindingFactory, and both buttons go through DialogClickListener: code 0 runs
 * onSettingsClick and then dismisses, and code 1 only dismisses.
 */
package app.permission.micro

import com.elnetra.base.R

import dialogs.BaseRewardDialog
import app.animation.PressFeedback
import utils.Helpers

class DenyMicroPermissionDialog : BaseRewardDialog(R.layout.dialog_deny_micro_permission, 4) {

    var onSettingsClick: PermissionActions? = null

    private val binding by Helpers.viewBinding(this, DialogBindingFactory)

    override fun onViewCreated() {
        // Outside taps and the back key cannot close it, so the user must press one of the two
        // buttons.
        getDialog()?.setCanceledOnTouchOutside(false)
        getDialog()?.setCancelable(false)

        PressFeedback.attach(binding.btnRequestMicroPhone)
            .setClickListener(DialogClickListener(this, 0))

        PressFeedback.attach(binding.ivCancel)
            .setClickListener(DialogClickListener(this, 1))
    }
}
