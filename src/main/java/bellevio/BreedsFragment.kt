package bellevio

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.LayoutIds
import app.screens.BaseFragment
import app.screens.PageType
import app.ui.ClickBinder
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.collectWhenStarted
import app.util.isNetworkAvailable
import dialogs.ScreenConfig
import kotlin.reflect.KProperty
import mainflow.actions.SettingViewModel
import ui.binding.FragmentBreedsBinding

/**
 * The breeds tab: the breed grid with its search field. A tap opens the breed's detail once the
 * action_open_breed ad is done; offline, a dialog offers to retry or to turn the connection on.
 */
class BreedsFragment : BaseFragment<FragmentBreedsBinding>(LayoutIds.fragment_breeds) {

    /** The breed list and the search state. */
    val searchViewModel: BreedListViewModel by viewModels()

    /** The main screen's view model: it keeps the tapped breed and opens its detail. */
    val breedViewModel: SettingViewModel by activityViewModels()

    override val screenNavigator: BaseViewModel
        get() = breedViewModel

    override val screenArgs: PageType = PageType.MAIN

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (View) -> FragmentBreedsBinding
        get() = BreedsBindingFactory as (View) -> FragmentBreedsBinding

    val breedAdapter = BelleVioAdapter()

    /** A tab of the main pager: back is the pager's (MainPagerFragment.resetScreen). */
    override fun isBackPressEnabled() = false

    /** Back from the connectivity settings: the tap is tried again. */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The breed is read from the activity-scoped view model, where onBreedClick kept it before
        // the network check.
        onBreedClick(breedViewModel.clickedBreed)
    }

    override fun onAttachedHook() {
        // Loading starts on attach, before any tap can ask for the ad.
        adsManager.loadInterstitial(requireActivity(), "action_open_breed")
    }

    override fun setupViews() {
        breedAdapter.itemClickListener = { onBreedClick(it) }
        binding.rvBreed.layoutManager = GridLayoutManager(requireContext(), BreedsFragmentAction(this, 0)() as Int)
        binding.rvBreed.adapter = breedAdapter
        ClickBinder.disable(binding.clearButton)
        binding.edSearch.addTextChangedListener(BreedSearchWatcher(this))
        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.clearButton.setOnClickListener { BreedsFragmentAction(this, 1)() }
        binding.root.setOnTouchListener(BreedsTouchListener(this, 0))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Collection runs from CREATED on, not only while the fragment is started.
        collectWhenStarted(this, searchViewModel.breeds, Lifecycle.State.CREATED) { breeds ->
            binding.loadingBar.isVisible = breeds.isEmpty()
            // A search typed while the list was loading is applied by its own SearchDebounceCoroutine.
            if (searchViewModel.searchQuery.isEmpty()) {
                breedAdapter.submitList(breeds)
            }
        }
        collectWhenStarted(this, adsManager.interstitialStateFlow, Lifecycle.State.CREATED) {
            BreedsUiHandler(this, 0)(it)
        }
    }

    /** Keeps the tapped breed and shows the action ad; BreedsUiHandler opens the breed after it. */
    fun onBreedClick(breed: Breed) {
        // Kept before the network check, so the retry after the settings screen finds this breed.
        breedViewModel.clickedBreed = breed
        // Offline, no ad is shown and the dialog decides what happens next.
        if (!requireContext().isNetworkAvailable()) {
            ScreenConfig().apply {
                setOnAccept(BreedsFragmentAction(this@BreedsFragment, 2))
            }.show(childFragmentManager, ScreenConfig::class.java.simpleName)
            return
        }
        adsManager.showAd(requireActivity(), "action_open_breed")
    }

    companion object {
        /** The fragment's delegated properties. */
        @JvmField
        val kProperties: Array<KProperty<*>> = arrayOf(BreedsFragment::searchViewModel, BreedsFragment::breedViewModel)
    }
}
