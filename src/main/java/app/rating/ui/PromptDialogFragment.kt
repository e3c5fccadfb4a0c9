/*
 * Shows a star-rating bottom sheet that the user cannot dismiss by tapping outside or pressing
 * back. The title, message, emoji and action button change with the chosen rating. The action
 * button starts dimmed and disabled, and a rating change enables it. Its click handler branches on
 * the button's current text, so the button label also serves as the dialog's state: send feedback
 * and thank the user, dismiss, or open the store.
 */
package app.rating.ui

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.animation.PressFeedback
import com.elnetra.base.BaseApp
import com.elnetra.base.R
import dialogs.BaseBottomSheetFragment
import fragmentext.DialogWindows
import fragmentext.ViewBindingDelegates
import app.ui.ClickBinder
import kotlinx.coroutines.launch

class PromptDialogFragment : BaseBottomSheetFragment(R.layout.bottom_sheet_rate_star, 1) {

    /**
     * Invoked only on the store branch of onRateActionClick, just before the dialog is dismissed.
     */
    var onRateAction: (() -> Unit)? = null
    val binding by ViewBindingDelegates.viewBinding(this, RateStarBindingFactory)

    /**
     * Lazy, so the remote config is read once, on first use in setupView or
     * onMultiWindowModeChanged.
     */
    private val shouldAdjustWindow: Boolean by lazy { remoteConfigRepository.getAppRawConfig().isHideNavigationBar }

    override fun setupView() {
        dialog?.apply {
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.DialogAnimation)
            setCanceledOnTouchOutside(false)
        }
        // Combined with setCanceledOnTouchOutside(false), this means only the button branches can
        // close the sheet.
        isCancelable = false
        if (shouldAdjustWindow) {
            DialogWindows.adjustWindow(requireDialog())
        }
        BaseApp.startupFlag = true
        binding.tvTitle.text = String.format(
            getString(R.string.rate_you_can_rate_title),
            getString(R.string.app_name)
        )
        // Stays disabled and half transparent until the rating listener sees a change to a rating
        // from 1 to 5.
        binding.btnRateAction.alpha = 0.5f
        binding.btnRateAction.isEnabled = false

        binding.ratingBar.setOnRatingChangeListener { rating, isChanged ->
            if (isChanged) {
                val titleRes: Int
                val messageRes: Int
                val imageRes: Int
                // Matching uses Float equality, so only whole ratings 1 to 5 are handled. For
                // example 3.5f or 0f reaches else and returns, which leaves the texts and the
                // button as they were.
                when (rating) {
                    1f, 2f, 3f -> {
                        titleRes = R.string.rate_we_can_do_better
                        messageRes = R.string.rate_we_can_do_better_message
                        imageRes = R.drawable.ic_emoji_bad
                    }
                    4f -> {
                        titleRes = R.string.rate_we_can_improve
                        messageRes = R.string.rate_we_can_improve_message
                        imageRes = R.drawable.ic_emoji_normal
                    }
                    5f -> {
                        titleRes = R.string.rate_we_glad
                        messageRes = R.string.rate_we_glad_message
                        imageRes = R.drawable.ic_emoji_good
                    }
                    else -> return@setOnRatingChangeListener
                }
                binding.tvTitle.text = getString(titleRes)
                binding.tvRateMessage.text = getString(messageRes)
                binding.imgEmoji.setImageResource(imageRes)
                val btnText: Int
                val isEnabled: Boolean
                val alpha: Float
                // Every handled rating enables the button at full opacity. Only rating 5 switches
                // the label to the store action and hides tvRatingForUs.
                if (rating == 5f) {
                    btnText = R.string.rate_rating_on_store
                    binding.tvRatingForUs.isVisible = false
                    isEnabled = true
                    alpha = 1f
                } else {
                    btnText = R.string.rate_rating_action
                    isEnabled = true
                    alpha = 1f
                }
                binding.btnRateAction.text = getString(btnText)
                binding.btnRateAction.isEnabled = isEnabled
                binding.btnRateAction.alpha = alpha
            }
        }

        PressFeedback.attach(binding.btnRateAction).setClickListener { onRateActionClick() }
    }

    /** The action button's click (it was ViewClickHandler kind 0). */
    fun onRateActionClick() {
        val dialog = this
        val btn = dialog.binding.btnRateAction
        // The displayed text is compared against string resources, so the three labels must stay
        // distinct. Text that matches none of them does nothing.
        when (btn.text) {
            dialog.getString(R.string.rate_rating_action) -> {
                // Changing the label to all_ok makes the next click take the dismiss branch.
                dialog.binding.imgEmoji.setImageResource(R.drawable.ic_emoji_default)
                btn.text = dialog.getString(R.string.all_ok)
                dialog.binding.tvTitle.text =
                    dialog.getString(R.string.rate_thank_you_for_your_feedback)
                dialog.binding.tvRateMessage.text =
                    dialog.getString(R.string.rate_better_experience_to_users_message)
                ClickBinder.hide(dialog.binding.ratingBar)
                ClickBinder.hide(dialog.binding.tvRatingForUs)
                // The task runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                dialog.lifecycleScope.launch(block = FeedbackThanksTask(dialog, null))
            }
            dialog.getString(R.string.all_ok) -> dialog.dismiss()
            dialog.getString(R.string.rate_rating_on_store) -> {
                dialog.rateHelper().openStore()
                dialog.onRateAction?.invoke()
                dialog.dismiss()
            }
        }
    }

    /**
     * Reapplies the window adjustment, because the window layout can change when multi-window mode
     * toggles.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (shouldAdjustWindow) {
            DialogWindows.adjustWindow(requireDialog())
        }
    }
}
