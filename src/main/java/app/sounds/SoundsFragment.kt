/*
 * Shows a grid of animal sounds, keeping only dog or only cat files depending on isDog, with one
 * ad slot placed in the list. The sound list comes from a SoundsViewModel shared with the parent
 * fragment; each emission is filtered, gets any cached ad for itemType inserted, and is submitted
 * to soundAdapter. A second observer listens to adsManager's ad state flow and updates that same
 * slot as ads for itemType load or fail. hasShownPrompt limits interstitial requests to one per
 * view, and is cleared in clearBinding. A click opens the sound player through screenNavigator,
 * first showing a no-internet dialog and retrying when offline.
 */
package app.sounds

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.setNativeAd
import app.ads2.AdmobManager
import app.ads2.ext.getAd
import app.ads2.ext.requestBannerAd
import app.ads2.ext.requestInterstitialAd
import ads.AdHidden as AdFailed
import ads.BannerAdLoaded
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import app.ui.decor.GridSpacingDecoration
import app.decoration.GridSpacingWithAdDecoration
import delegates.AutoClearedValue
import dialogs.ScreenConfig as NoInternetDialog
import app.flow.observeFlow
import app.flow.observeStateFlow
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.util.isNetworkAvailable
import app.utils.screenWidth
import app.screens.BaseFragment
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import com.elnetra.featuremain.R
import ui.binding.DualListBinding as FragmentSoundsBinding
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainflow.actions.OpenMainFlow
import mainflow.actions.SettingViewModel

class SoundsFragment : BaseFragment<FragmentSoundsBinding>(R.layout.fragment_sounds) {

    companion object {
        /**
         * isDog must be set here, before the fragment is attached, because it picks the sound
         * filter, the ad place id and which click event is logged.
         */
        fun newInstance(isDog: Boolean): SoundsFragment {
            val fragment = SoundsFragment()
            fragment.isDog = isDog
            return fragment
        }
    }

    /**
     * Set true when an interstitial is requested, either from the list observer or from
     * onAttachedHook, and also when the cached ad is a BannerAdLoaded, which skips the request.
     */
    var hasShownPrompt = false

    override val screenNavigator: SettingViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so the dog and cat pages share one instance and one loaded
     * list, and each filters out its own half.
     */
    private val soundsModel: SoundsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned in setupViews; both observers in observeViewModel call it, so they depend on
     * setupViews having run first.
     */
    var soundAdapter: SoundAdapter by AutoClearedValue(this)

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. The
     * callback is empty, so nothing happens on return from settings and the user must tap again.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { }

    override val screenArgs: PageType = PageType.SOUNDS

    /** A page of the sounds tab: back is the main pager's (MainPagerFragment.resetScreen). */
    override fun isBackPressEnabled() = false
    override val loadingLayoutId: Int = R.layout.layout_loading_view_transparent

    var isDog: Boolean by ArgumentDelegate()

    /**
     * Drives the span count, the image size and, through insertPosition, the index of the ad slot.
     */
    val columnCount: Int by lazy { resources.getInteger(R.integer.grid_columns) }

    // position of the ad item inside the grid
    val insertPosition: Int by lazy { resources.getInteger(R.integer.grid_columns) }

    /**
     * Place id used to request ads, to match ad state events and to check isAdBlocked.
     */
    val itemType: String by lazy {
        if (isDog) "sound_dog_inline_item" else "sound_cat_inline_item"
    }

    override val bindingInflater: (View) -> FragmentSoundsBinding
        get() = FragmentSoundsBinding::bind

    fun shouldShowLoading(): Boolean = false

    override fun observeViewModel() {
        super.observeViewModel()
        observeStateFlow(soundsModel.soundsState, Lifecycle.State.CREATED) {
            // The list is read from soundsState.value rather than from the emitted value. A sound
            // belongs to this page when its file name contains "dog" exactly when isDog is true.
            // Any item that is not an AnimalSoundItem makes the cast throw.
            val sound = soundsModel.soundsState.value.filter { sound -> (sound as AnimalSoundItem).fileName.contains("dog") == isDog }
            // The ViewModel starts with an empty list, so nothing is submitted until getSoundsData
            // has filled it. Example: 10 dog sounds and 3 columns give an 11-item list with the ad
            // at index 3.
            if (sound.isNotEmpty()) {
                val finalList = ArrayList<Any>()
                finalList.addAll(sound)
                val ad = adsManager.getAd(itemType)
                ad?.let { n ->
                    if (n is BannerAdLoaded) {
                        hasShownPrompt = true
                    }
                    // The ad is inserted at index insertPosition, which equals the column count,
                    // so it lands at the start of the second row. If fewer sounds than that remain
                    // after filtering, the ad goes at the end of the list instead.
                    finalList.add(minOf(insertPosition, finalList.size), AdsSoundItem(n))
                }
                // Only reached when the cached ad was not a banner and no interstitial has been
                // requested for this view yet.
                if (!hasShownPrompt) {
                    adsManager.requestInterstitialAd(requireActivity(), itemType)
                    hasShownPrompt = true
                }
                soundAdapter.submitItems(finalList)
            }
        }

        // adsManager's flow also carries events for other places, so each branch acts only when
        // the place id matches itemType. Every matching state is shown at insertPosition.
        observeFlow(adsManager.adStateFlow, Lifecycle.State.CREATED) { uiResource ->
            when (uiResource) {
                is NativeAdLoading -> if (uiResource.adPlace.placeId == itemType) {
                    soundAdapter.setNativeAd(
                        position = insertPosition,
                        uiResource = uiResource
                    )
                }

                is BannerAdLoading ->
                    if (uiResource.adPlace.placeId == itemType) {
                        soundAdapter.setNativeAd(position = insertPosition, uiResource = uiResource)
                    }

                is AdFailed ->
                    if (uiResource.placeId == itemType) {
                        soundAdapter.setNativeAd(position = insertPosition, uiResource = uiResource)
                    }

                is NativeAdLoaded ->
                    if (uiResource.adPlace.placeId == itemType) {
                        // Loaded ads, banner or native, are passed to markForReload with their
                        // slot before being shown; loading and failed states are only shown.
                        adsManager.markForReload(uiResource.adPlace, uiResource.slotId)
                        soundAdapter.setNativeAd(position = insertPosition, uiResource = uiResource)
                    }

                is BannerAdLoaded ->
                    if (uiResource.adPlace.placeId == itemType) {
                        adsManager.markForReload(uiResource.adPlace, uiResource.slotId)
                        soundAdapter.setNativeAd(position = insertPosition, uiResource = uiResource)
                    }
            }
        }
    }

    override fun setupViews() {
        val spacing =
            resources.getDimensionPixelSize(R.dimen._12dp)
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        // image folder by screen density; tablets use the next larger one
        val screenType = when (resources.displayMetrics.densityDpi) {
            in 0..160 -> if (isTablet) "hdpi" else "mdpi"
            in 161..240 -> if (isTablet) "xhdpi" else "hdpi"
            in 241..320 -> if (isTablet) "xxhdpi" else "xhdpi"
            in 321..480 -> if (isTablet) "xxxhdpi" else "xxhdpi"
            else -> "xxxhdpi"
        }

        soundAdapter = SoundAdapter(imageLoader, SoundDiffCallback()).also {
            it.setHasStableIds(true)
            it.folder = screenType
            // The image width is the screen width minus one gap per column plus one, split evenly.
            // Example: 1080 px wide, 36 px spacing and 3 columns give (1080 - 36*4) / 3 = 312 px.
            it.imageSize = (requireActivity().screenWidth() - (spacing * (columnCount + 1))) / columnCount
            // clickedSound is stored on the activity-scoped screenNavigator, so the delayed dialog
            // callback opens the most recently clicked item.
            it.clickListener = { item ->
                screenNavigator.clickedSound = item
                if (!requireActivity().isNetworkAvailable()) {
                    val dialog = NoInternetDialog()
                    dialog.setOnAccept {
                        // After accept, waits 1700 ms and checks the network again. If it is back,
                        // the player opens. If not, it launches the internet connectivity panel on
                        // API 29 and up, or wireless settings below that. If launching throws, the
                        // player opens anyway.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                delay(1700L)
                            }
                            if (requireActivity().isNetworkAvailable()) {
                                openSoundPlayer(screenNavigator.clickedSound)
                            } else {
                                try {
                                    val intent = if (Build.VERSION.SDK_INT >= 29) {
                                        Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
                                    } else {
                                        Intent("android.settings.WIRELESS_SETTINGS")
                                    }
                                    settingsLauncher.launch(intent)
                                } catch (e: Exception) {
                                    openSoundPlayer(screenNavigator.clickedSound)
                                }
                            }
                        }
                    }
                    dialog.show(childFragmentManager, NoInternetDialog::class.java.simpleName)
                } else {
                    openSoundPlayer(item)
                }
            }
        }

        binding.listSecond.apply {
            setHasFixedSize(true)
            adapter = soundAdapter
            // The cast throws if adsManager is not an AdmobManager. When the place is blocked, a
            // plain grid and plain spacing are used. Otherwise SoundsSpanSizeLookup and the
            // ad-aware decoration lay out around the slot at insertPosition.
            layoutManager = if ((adsManager as AdmobManager).isAdBlocked(itemType)) {
                GridLayoutManager(requireContext(), columnCount)
            } else {
                NpaGridLayoutManager(requireContext(), columnCount).also {
                    it.spanSizeLookup = SoundsSpanSizeLookup(this@SoundsFragment)
                }
            }
            itemAnimator = DefaultItemAnimator()
            if ((adsManager as AdmobManager).isAdBlocked(itemType)) {
                addItemDecoration(GridSpacingDecoration(spacing))
            } else {
                addItemDecoration(GridSpacingWithAdDecoration(insertPosition, spacing))
            }
        }
    }

    /**
     * Logs a general click event and then a dog or cat event before sending the navigation event.
     * The label comes from the item's resLabel, and the cast requires an AnimalSoundItem.
     */
    fun openSoundPlayer(item: SoundItem) {
        eventRepository.logEvent("click_sound_item")
        if (isDog) {
            eventRepository.logEvent("click_sound_item_dog")
        } else {
            eventRepository.logEvent("click_sound_item_cat")
        }
        screenNavigator.sendEvent(
            OpenMainFlow(
                screenType = PageType.SOUND_PLAYER,
                soundPlayerData = SoundPlayerData(
                    resIcon = -1,
                    fileName = (item as AnimalSoundItem).fileName,
                    title = getString(item.resLabel),
                    isOpenFromResult = false,
                ),
            ),
        )
    }

    /**
     * Requests the interstitial unless one was already requested since the last clearBinding.
     */
    override fun onAttachedHook() {
        if (!hasShownPrompt) {
            adsManager.requestInterstitialAd(requireActivity(), itemType)
            hasShownPrompt = true
        }
    }

    /**
     * Requests a half-screen banner for itemType; its states arrive through the adStateFlow
     * observer above.
     */
    override fun onEnter() {
        adsManager.requestBannerAd(requireActivity(), itemType, isHalfScreenBanner = true)
    }

    override fun clearBinding() {
        super.clearBinding()
        // Reset so the next view created for this fragment can request an interstitial again.
        hasShownPrompt = false
    }

}
