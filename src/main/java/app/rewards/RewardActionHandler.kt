/*
 * A single callback class whose kind picks one of six behaviours for SoundsFragment: handling a
 * sound tap, rebuilding the grid list, placing an inline ad row, routing unlock-ad results, or
 * reacting to a finished reward. Kind 3 creates kinds 4 and 5 as the handlers for the unlock and
 * open actions. Kinds 4 and 5 both read viewModel.rewardedTemplate, so it must hold the chosen
 * template before the ad result arrives.
 */
package app.rewards

import ads.BannerAdLoaded as BannerAdEvent
import ads.BannerAdLoading as BannerResource
import ads.AdHidden as ConsentResource
import ads.NativeAdLoading as InterstitialResource
import ads.NativeAdLoaded as NativeAdEvent
import ads.AdUiResource as UiResource
import ads.AdShowResource as UnlockEvent
import app.ads2.ext.getAd
import androidx.lifecycle.lifecycleScope
import app.ads2.AdmobManager
import app.screens.PageType
import com.elnetra.featuremain.ui.mainflow.TemplateResultData
import dialogs.RewardAdsDialog
import kotlinx.coroutines.launch
import mainflow.actions.OpenMainFlow
import network.NetworkUtils

class RewardActionHandler(
    private val kind: Int,
    private val owner: SoundsFragment
) : (Any?) -> Any? {
    /**
     * The argument is cast without checks for each kind, so passing the wrong type for a kind
     * throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val template = it as SoundItem
            // Offline taps store the template and show the reward dialog, whose unlock button
            // starts the network retry in RewardFragmentProvider kind 0. Online taps open the
            // template straight away.
            if (!NetworkUtils.isConnected(owner.requireActivity())) {
                owner.viewModel.rewardedTemplate = template
                val rewardAdsDialog = RewardAdsDialog()
                    .apply { onUnlockClick = RewardFragmentProvider(0, owner) }
                rewardAdsDialog.show(
                    owner.childFragmentManager, RewardAdsDialog::class.java.simpleName
                )
            } else {
                owner.onTemplateClick(template)
            }
            Unit
        }
        1 -> {
            it as List<*>
            // The list is rebuilt from the current sounds, not from the emitted value.
            val filteredItems = owner.sharedViewModel.soundList.value.filter { item -> (item.templateId <= 20 == owner.isDog3) }
            // An empty filter result leaves the adapter's current list as it is.
            if (filteredItems.isNotEmpty()) {
                val buildList = ArrayList<SoundListItemManager>().apply { addAll(filteredItems) }
                if (owner.isDog3) {
                    val inlineAd: UiResource? = owner.adController.getAd(owner.dogInlineItemName)
                    if (inlineAd != null) {
                        // The ad is inserted at position spanCount; with spanCount 2 it lands
                        // after the first two sounds.
                        buildList.add(owner.spanCount, AdsTemplate(inlineAd))
                    }
                }
                owner.templateAdapter.submitList(buildList)
            }
            Unit
        }
        2 -> {
            val uiResource = it as UiResource
            val consentKey = owner.dogInlineItemName
            // Every ad state is applied only when its place id equals dogInlineItemName, and
            // updates for other places are ignored.
            when (uiResource) {
                is BannerResource -> {
                    if (uiResource.adPlace.placeId == consentKey) {
                        placeAdRow(owner.templateAdapter, owner.spanCount, uiResource)
                    }
                }
                is InterstitialResource -> {
                    if (uiResource.adPlace.placeId == consentKey) {
                        placeAdRow(owner.templateAdapter, owner.spanCount, uiResource)
                    }
                }
                is ConsentResource -> {
                    if (uiResource.placeId == consentKey) {
                        placeAdRow(owner.templateAdapter, owner.spanCount, uiResource)
                    }
                }
                is BannerAdEvent -> {
                    // For loaded banner and native ads, the place and slot are marked for reload
                    // before the row is placed.
                    val adEvent = uiResource.adPlace
                    if (adEvent.placeId == consentKey) {
                        (owner.adController as AdmobManager).markForReload(adEvent, uiResource.slotId)
                        placeAdRow(owner.templateAdapter, owner.spanCount, uiResource)
                    }
                }
                is NativeAdEvent -> {
                    val adEvent = uiResource.adPlace
                    if (adEvent.placeId == consentKey) {
                        (owner.adController as AdmobManager).markForReload(adEvent, uiResource.slotId)
                        placeAdRow(owner.templateAdapter, owner.spanCount, uiResource)
                    }
                }
            }
            Unit
        }
        3 -> {
            val uiResource = it as UnlockEvent
            owner.handleAction(uiResource, "action_unlock_template", RewardActionHandler(4, owner))
            owner.handleAction(uiResource, "action_open_template", RewardActionHandler(5, owner))
            Unit
        }
        4 -> {
            it as Int?
            if (owner.isDog3 == owner.viewModel.rewardedDog) {
                val template = owner.viewModel.rewardedTemplate
                // Every listed SoundItem with the rewarded templateId is flagged unlocked and its
                // row is redrawn, while AdsTemplate rows fail the type check.
                owner.templateAdapter.currentList.forEachIndexed { index, item ->
                    if (item.templateId == template.templateId && item is SoundItem) {
                        item.unlocked = true
                        owner.templateAdapter.notifyItemChanged(index)
                    }
                }
                // Unlock persistence runs in the fragment's lifecycle scope and does not wait
                // before the result screen is dispatched.
                owner.lifecycleScope.launch { owner.unlockTemplateCoroutine() }
                // isDog is derived again from templateId with the same at-most-20 rule used when
                // filtering.
                owner.dispatchEvent(
                    OpenMainFlow(
                        screenType = PageType.TEMPLATE_RESULT,
                        templateResultData = TemplateResultData(
                            isDog = template.templateId <= 20, resImage = template.iconRes, resLabel = template.labelRes, repeat = template.repeat, fileSound = template.fileName
                        )
                    )
                )
            }
            Unit
        }
        else -> {
            it as Int?
            if (owner.isDog3 == owner.viewModel.rewardedDog) {
                val template = owner.viewModel.rewardedTemplate
                owner.dispatchEvent(
                    OpenMainFlow(
                        screenType = PageType.TEMPLATE_RESULT,
                        templateResultData = TemplateResultData(
                            isDog = template.templateId <= 20, resImage = template.iconRes, resLabel = template.labelRes, repeat = template.repeat, fileSound = template.fileName
                        )
                    )
                )
            }
            Unit
        }
    }
}
