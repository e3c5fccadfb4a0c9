package mainflow.actions

import ads.AdsHelper
import androidx.lifecycle.lifecycleScope
import app.rating.ui.FeedbackThanksTask as ReviewCoroutine
import app.rating.ui.PromptDialogFragment
import kotlinx.coroutines.launch

class FragmentAction(private val dialog: PromptDialogFragment, private val n: Int) : Function0<Any> {
  override fun invoke(): Any {
    // Values 0 and 1 return Unit; any other value returns the hide-navigation-bar setting (the
    // dialog's window adjustment) instead of running an action.
    return when (n) {
      0 -> {
        AdsHelper.showAds(dialog.requireContext())
        Unit
      }
      1 -> {
        dialog.lifecycleScope.launch(block = ReviewCoroutine(dialog, null))
        AdsHelper.showAds(dialog.requireContext())
        Unit
      }
      else -> dialog.remoteConfigRepository.getAppRawConfig().isHideNavigationBar
    }
  }
}
