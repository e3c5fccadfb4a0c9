/*
 * Shows one breed's detail screen. It loads the breed text through BelleVioViewModel, picks a
 * photo sized for the screen density from Firebase Storage and draws it with Glide, and wires
 * banner and interstitial ads by placement id. setupViews starts the text load, and
 * observeViewModel collects the detail state and both ad flows, each into its own render method.
 * Every back action only asks the ad controller to show the back-action ad. The screen leaves only
 * when the interstitial flow reports a result for that placement, so the placement strings must
 * match across loading, showing and rendering.
 */
package bellevio

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation
import app.resources.BoolIds
import app.resources.DimensionResources
import app.resources.LayoutIds
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.screens.BaseFragment
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.BelleVioState
import viewutils.bindClick as bind
import app.ui.activityhooks.collectWhenStarted
import ads.AdController
import ads.AdShowResource
import ads.AdShowResult
import ads.AdUiResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.elnetra.featuremain.databinding.FragmentBelleVioBinding
import dagger.hilt.android.AndroidEntryPoint
import app.mainflow.event.PracticeViewModel
import app.mainflow.event.BackNavigator
import ui.model.BelleVioUiModel

@AndroidEntryPoint
class BelleVioFragment : BaseFragment<FragmentBelleVioBinding>(
    LayoutIds.fragment_breed_detail
) {
    /**
     * Serves as screenNavigator for BaseFragment; viewModels() scopes both view models to this
     * fragment.
     */
    private val breedViewModel: PracticeViewModel by viewModels()
    private val breedListViewModel: BelleVioViewModel by viewModels()
    override val screenArgs: PageType = PageType.BREED_DETAIL

    /**
     * Read in setupViews for the title, the text load and the photo path.
     */
    var breedStringId: String by ArgumentDelegate()
    var breedName: String by ArgumentDelegate()

    private val adController: AdController get() = adsManager

    override val bindingInflater: (View) -> FragmentBelleVioBinding
        get() = BelleVioBinder

    override val screenNavigator: BaseViewModel
        get() = breedViewModel

    override fun onAttachedHook() {
        // These placement strings must stay identical to the ones used in renderBanner,
        // onBackClicked and renderRewarded.
        adController.loadBanner(requireActivity(), "breed_detail_inline")
        adController.loadBanner(requireActivity(), "breed_detail_bottom")
        adController.loadInterstitial(requireActivity(), "action_back_breed_detail")
    }

    override fun setupViews() {
        binding.toolbarLayout.tvTitle.text = breedName
        // Starts a fetch every time the view is set up; the result arrives through detailState,
        // which observeViewModel collects.
        breedListViewModel.loadBelleVio(breedStringId)
        val isTablet = resources.getBoolean(BoolIds.is_tablet)
        // Example: a phone at 420 dpi falls in 321..480 and gets "xxhdpi". Any density above 480
        // gets "xxxhdpi" whether or not the device is a tablet.
        val density = resources.displayMetrics.densityDpi
        // Tablets get the image set one density bucket higher than phones.
        val folder = when (density) {
            in 0..160 -> { if (isTablet) "hdpi" else "mdpi" }
            in 161..240 -> { if (isTablet) "xhdpi" else "hdpi" }
            in 241..320 -> { if (isTablet) "xxhdpi" else "xhdpi" }
            in 321..480 -> { if (isTablet) "xxxhdpi" else "xxhdpi" }
            else -> { "xxxhdpi" }
        }
        // With folder "xxhdpi" this gives breed-image/xxhdpi/dog_<id>.webp inside the default
        // Firebase Storage bucket.
        val url = "breed-image/$folder/dog_${breedStringId}.webp"
        // DATA caching keeps the downloaded source file on disk, so later loads of the same
        // reference skip the download.
        Glide.with(binding.ivPhoto)
            .load(Firebase.storage.reference.child(url))
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        binding.ivPhoto.resources.getDimensionPixelSize(DimensionResources._12dp)
                    )
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivPhoto)
        setClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Loading and Error states also reach renderDetail but change nothing, so the layout keeps
        // its inflated content until Loaded arrives.
        collectWhenStarted(this, breedListViewModel.detailState, Lifecycle.State.CREATED, ::renderDetail)
        collectWhenStarted(this, adController.adStateFlow, Lifecycle.State.CREATED, ::renderBanner)
        // This flow drives navigation: renderRewarded leaves the screen when the back-action ad
        // reports its result.
        collectWhenStarted(this, adController.interstitialStateFlow, Lifecycle.State.CREATED, ::renderRewarded)
    }

    /**
     * Does not navigate by itself. Leaving waits for the interstitial flow to emit an AdShowResult
     * for this placement.
     */
    fun onBackClicked() {
        adController.showAd(requireActivity(), "action_back_breed_detail")
    }

    /** The system back does the same as the toolbar's back arrow. */
    override fun resetScreen() = onBackClicked()

    private fun setClickListeners() {
        binding.toolbarLayout.ivLeft.bind {
            onBackClicked()
        }
        // Tapping the title takes the same path as the back arrow.
        binding.toolbarLayout.tvTitle.bind {
            onBackClicked()
        }
    }

    private fun renderDetail(state: BelleVioState) {
        if (state is BelleVioState.Loaded) {
            // The cast throws if Loaded ever carries anything other than a BelleVioUiModel.
            val data = state.data as BelleVioUiModel
            // Every field is non-null here, because the view model maps missing values to empty
            // strings.
            binding.tvCharacteristic.text = data.characteristic
            binding.tvDescription.text = data.description
            binding.layoutLifespan.setContent(data.lifespan)
            binding.layoutTemperament.setContent(data.temperament)
            binding.layoutForWhom.setContent(data.forWhom)
            binding.layoutAdvantages.setContent(data.advantages)
            binding.layoutDifficulties.setContent(data.difficulties)
            binding.layoutAllowFoods.setContent(data.allowFoods)
            binding.layoutRestrictedFoods.setContent(data.restrictedFoods)
            binding.layoutFunnyFact.setContent(data.funFact)
        }
    }

    /**
     * Each banner slot shows the ad of its own placement.
     */
    private fun renderBanner(uiResource: AdUiResource) {
        showBannerAd(binding.layoutBannerNative, uiResource, "breed_detail_bottom")
        showBannerAd(binding.layoutBannerNativeInline, uiResource, "breed_detail_inline")
    }

    private fun renderRewarded(result: AdShowResource) {
        // Leaves the screen, and its host with it, once the back-action ad has finished.
        if ((result as? AdShowResult)?.placeId == "action_back_breed_detail") {
            (requireParentFragment() as BackNavigator).navigateBack()
        }
    }
}
