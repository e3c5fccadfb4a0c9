/*
 * Runs one UI callback chosen by n, casting owner and target to the types that branch expects; a
 * mismatched pair throws ClassCastException when invoked. Branches either start an in-app review
 * with an ad fallback, forward an item click to an adapter listener, show an ad under an action
 * key, or launch retry work in a dialog's lifecycle scope.
 */
package mainflow.actions

import androidx.lifecycle.lifecycleScope
import ads.AdsHelper
import app.caldato.TranslateNoConnectionDialog
import app.caldato.TranslateResultFragment as TextTranslateFragment
import app.mainflow.event.MainHostFragment as ReviewHostFragment
import app.practice.PracticeAdapter
import app.practice.PracticeItem
import app.practice.PracticesFragment
import app.rating.ui.FeedbackThanksTask as RateReviewCoroutine
import app.rewards.WatchVideoAdsDialog
import app.soundplayer.SoundPlayerFragment
import app.translate.TranslateRecordFragment
import app.translate.result.TranslateResultFragment
import bellevio.BelleVioAdapter
import bellevio.Breed as BreedItem
import app.rating.ui.PromptDialogFragment
import com.elnetra.featuremain.ui.MainActivity
import kotlinx.coroutines.launch
import translate.TranslateFragment

// n selects the action; owner and target are the objects it works on.
class DispatchAction(
  private val n: Int,
  private val owner: Any,
  private val target: Any,
) : Function0<Unit> {
  override fun invoke() {
    return when (n) {
      // The review flow starts only when remote config enables it and the manager already holds
      // both reviewInfo and reviewManager; every other path shows an ad instead.
      0 -> {
        val dialog = owner as PromptDialogFragment
        if (dialog.remoteConfigRepository.getAppRawConfig().inAppReviewEnabled) {
          val manager = (target as MainActivity).inAppReviewManger
          if (manager.reviewInfo != null && manager.reviewManager != null) {
            manager.launchReview(dialog.requireActivity())
          } else {
            AdsHelper.showAds(dialog.requireContext())
          }
        } else {
          AdsHelper.showAds(dialog.requireContext())
        }
        Unit
      }
      1 -> {
        val dialog = owner as PromptDialogFragment
        // Same decision as case 0 but with a fragment target, and the feedback coroutine is
        // launched first in the dialog's scope.
        dialog.lifecycleScope.launch(block = RateReviewCoroutine(dialog, null))
        if (dialog.remoteConfigRepository.getAppRawConfig().inAppReviewEnabled) {
          val manager = (target as ReviewHostFragment).inAppReviewManger
          if (manager.reviewInfo != null && manager.reviewManager != null) {
            manager.launchReview(dialog.requireActivity())
          } else {
            AdsHelper.showAds(dialog.requireContext())
          }
        } else {
          AdsHelper.showAds(dialog.requireContext())
        }
        Unit
      }
      2 -> {
        val adapter = owner as BelleVioAdapter
        val item = target as BreedItem
        // Nothing happens when the adapter has no click listener set.
        adapter.itemClickListener?.invoke(item)
        Unit
      }
      3 -> {
        val adapter = owner as PracticeAdapter
        val item = target as PracticeItem
        adapter.clickListener?.invoke(item)
        Unit
      }
      4 -> {
        val fragment = owner as PracticesFragment
        val dialog = target as WatchVideoAdsDialog
        // The ad is shown with the dialog's activity as host and the unlock key.
        fragment.adsManager.showAd(dialog.requireActivity(), "action_unlock_training")
        Unit
      }
      5 -> {
        val dialog = owner as TranslateNoConnectionDialog
        val fragment = target as SoundPlayerFragment
        // Retry work runs in the dialog's lifecycle scope, so it is cancelled if that lifecycle is
        // destroyed first.
        dialog.lifecycleScope.launch(block = SoundPlayerRetryCoroutine(fragment, null))
        Unit
      }
      6 -> {
        val dialog = owner as TranslateNoConnectionDialog
        val fragment = target as TranslateResultFragment
        dialog.lifecycleScope.launch(block = TranslateResultRetryCoroutine(fragment, null))
        Unit
      }
      7 -> {
        val fragment = owner as TranslateRecordFragment
        val dialog = target as TranslateFragment
        fragment.adsManager.showAd(dialog.requireActivity(), "action_get_more_translation")
        Unit
      }
      else -> {
        // Any n outside 0 to 7, negatives included, lands here and expects a TextTranslateFragment
        // target.
        val dialog = owner as TranslateNoConnectionDialog
        val fragment = target as TextTranslateFragment
        dialog.lifecycleScope.launch(block = TextTranslateRetryCoroutine(fragment, null))
        Unit
      }
    }
  }
}
