/*
 * Routes callbacks for a TranslateRecordFragment by a type number fixed at construction. It takes
 * an untyped input that only types 4 and 5 and the default branch read. The default branch creates
 * callbacks of types 0 to 2 and hands each to handleUiResource with its action key, so those types
 * run as results of those actions. Types 3 and 4 set the record-duration label, and type 5 shows a
 * banner.
 */
package app.translate

import androidx.lifecycle.lifecycleScope
import ads.AdUiResource as BannerAdResource
import ads.AdShowResource as InterstitialAdResource
import app.mainflow.event.ActionBack
import app.mainflow.event.OpenCaldaToResult
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class TranslateRecordCallback(
        private val fragment: TranslateRecordFragment,
        private val type: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        with(fragment) {
            when (type) {

                0 -> {
                    // Scoped to viewLifecycleOwner, so the load, label update and event are
                    // dropped if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Only loadRemainingCount runs in Dispatchers.IO. The view update and the event run
                        // back in the launching context afterwards.
                        withContext(Dispatchers.IO) {
                            loadRemainingCount(this@with)
                        }
                        updateRemainingText()
                        // The duration has a floor of one second: 0 becomes 1, while 12 stays 12.
                        val duration = if (recordViewModel.elapsedSeconds == 0L) 1L else recordViewModel.elapsedSeconds

                        translateViewModel.sendEvent(OpenCaldaToResult(true, duration, recordViewModel.isHumanSource.value))
                    }
                }
                1 -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            showRemainingCountToast()
                        }
                }
                2 -> { translateViewModel.sendEvent(ActionBack(null)) }
                3 -> { binding.tvRecordDuration.text = getString(R.string.translate_label_record_default) }
                4 -> {
                    // The input must be a Pair whose second item is a CharSequence; anything else
                    // throws ClassCastException.
                    val pair = input as Pair<*, *>
                    binding.tvRecordDuration.text = pair.second as CharSequence
                }
                5 ->{
                    // The banner goes into layoutBannerNative under the
                    // translate_record_anchored_bottom placement key.
                    val uiResource = input as BannerAdResource
                    val adContainer:BannerNativeContainerLayout = binding.layoutBannerNative
                    showBannerAd(adContainer, uiResource, "translate_record_anchored_bottom")
                }
                else -> {
                    // Every type outside 0 to 5 expects an InterstitialAdResource as input.
                    val uiResource = input as InterstitialAdResource

                    // String actions
                    handleUiResource(
                        uiResource,
                        "action_open_translate_result",
                        TranslateRecordCallback(this@with, 0)
                    )
                    handleUiResource(
                        uiResource,
                        "action_get_more_translation",
                        TranslateRecordCallback(this@with, 1)
                    )
                    handleUiResource(
                        uiResource,
                        "action_back_in_translate_record",
                        TranslateRecordCallback(this@with, 2)
                    )
                }
            }
        }
    }
}
