/*
 * Shows the numbered steps of one practice, picked by practiceKey, as pages in a pager with a dots
 * indicator, a matching background and title, and a clicker button whose sound comes from a saved
 * preference. setupViews turns the key into a list of PracticeStep pages, may add an empty-string
 * entry at index 2 for an in-pager ad, and hands the mixed list to PracticeStepAdapter. Ads use
 * three placement names. onAttachedHook asks for the in-place ad, the bottom banner and the back
 * interstitial. onEnter and onDestroyedHook load and hide the banner. Back, the title and the
 * final forward action all go through resetScreen, which shows the back interstitial.
 */
package practice

import ads.showAdInPlace
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import app.R
import app.ads2.AdmobManager
import ui.binding.PracticeStepBinding as FragmentPracticeStepPagerBinding
import app.mainflow.event.PracticeViewModel
import app.practice.PracticeStep
import app.screens.ArgumentDelegate
import app.screens.BaseFragment
import app.screens.PageType
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.collectWhenStarted
import audio.SoundPlayerHolder
import viewutils.bindClick as click

/**
 * The steps of one practice, in a pager hosted by MainHostFragment.
 */
class PracticeStepPagerFragment :
    BaseFragment<FragmentPracticeStepPagerBinding>(R.layout.fragment_practice_step_pager) {

    /**
     * newInstance is the one shown way to build this screen with its key set. setupViews and
     * bindBackgroundAndTitle read practiceKey, so it has to hold a value before those run.
     */
    companion object {
        fun newInstance(practiceKey: String) = PracticeStepPagerFragment().apply {
            this.practiceKey = practiceKey
        }
    }

    /**
     * Compared by exact string in three when blocks. A key outside the twelve listed gets the
     * clicker background and title but an empty step list.
     */
    var practiceKey by ArgumentDelegate<String>()

    /** The host's view model (the parent fragment's), so going back reaches MainHostFragment. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PracticeViewModel by viewModels(PracticeDetailStepProvider(this, 0) as () -> ViewModelStoreOwner)
    /**
     * The base screen's navigation goes through the same view model that viewModel resolves, not
     * one scoped to this fragment.
     */
    override val screenNavigator: BaseViewModel get() = viewModel
    /**
     * A private alias for binding, so every view access in this class reads through one name.
     */
    private val viewBinding get() = binding

    /** The clicker's sound player, made on the first click. */
    val soundPlayerLazy = lazy { SoundPlayerHolder(requireContext()) }

    /**
     * Loads the banner with the same placement name that onAttachedHook also loads and
     * onDestroyedHook hides.
     */
    override fun onEnter() {
        adsManager.loadBanner(
            requireActivity(),
            "practice_detail_step_anchored_bottom",
        )
    }

    /**
     * Hides the bottom banner under the name it was loaded with. The meaning of the false argument
     * is not visible here.
     */
    override fun onDestroyedHook() {
        adsManager.hideAd(requireActivity(), "practice_detail_step_anchored_bottom", false)
    }

    /** The last step's "all done" leaves the practice as back does. */
    fun onForwardAction() = resetScreen()

    /**
     * Both when blocks cover the same twelve keys and fall back to the clicker entries. Adding a
     * practice means adding a case here twice and once in setupViews. Resource names do not always
     * match the key: "cookie_box" maps to bg_practice_cookies_box, and "spin_the_bottle" maps to
     * bg_practice_spin_the_bottles.
     */
    fun bindBackgroundAndTitle() {
        viewBinding.layoutRoot.setBackgroundResource(
            when (practiceKey) {
                "speedy_obedience" -> R.drawable.bg_practice_speedy_obedience
                "destroy_boxes" -> R.drawable.bg_practice_destroy_boxes
                "pull_to_win" -> R.drawable.bg_practice_pull_to_win
                "cookie_box" -> R.drawable.bg_practice_cookies_box
                "matryoshka" -> R.drawable.bg_practice_matryoshka
                "ball_of_treats" -> R.drawable.bg_practice_ball_of_treats
                "spin_the_bottle" -> R.drawable.bg_practice_spin_the_bottles
                "fishing" -> R.drawable.bg_practice_fishing
                "unwrap" -> R.drawable.bg_practice_unwrap
                "in_which_hand" -> R.drawable.bg_practice_in_which_hand
                "clicker" -> R.drawable.bg_practice_clicker
                "magic_pipe" -> R.drawable.bg_practice_magic_pipe
                else -> R.drawable.bg_practice_clicker
            }
        )
        // setText gets a string resource id, so the title follows the device locale.
        viewBinding.toolbar.tvTitle.setText(
            when (practiceKey) {
                "speedy_obedience" -> R.string.practice_title_speedy_obedience
                "destroy_boxes" -> R.string.practice_title_destroy_boxes
                "pull_to_win" -> R.string.practice_title_pull_to_win
                "cookie_box" -> R.string.practice_title_cookie_box
                "matryoshka" -> R.string.practice_title_matryoshka
                "ball_of_treats" -> R.string.practice_title_ball_of_treats
                "spin_the_bottle" -> R.string.practice_title_spin_the_bottle
                "fishing" -> R.string.practice_title_fishing
                "unwrap" -> R.string.practice_title_unwrap
                "in_which_hand" -> R.string.practice_title_in_which_hand
                "clicker" -> R.string.practice_title_clicker
                "magic_pipe" -> R.string.practice_title_magic_pipe
                else -> R.string.practice_title_clicker
            }
        )
    }

    /**
     * Order matters here. Background and title come first, then the toolbar clicks. Next the page
     * list is built, and the ad entry may be inserted. The adapter is attached before the dots
     * indicator is bound to the pager. The clicker listener is set last.
     */
    override fun setupViews() {
        bindBackgroundAndTitle()
        // The back arrow and the title both go back, so tapping the title also leaves the screen.
        viewBinding.toolbar.ivLeft.click { resetScreen() }
        // Both taps call resetScreen, so leaving through the toolbar always asks for the back
        // interstitial.
        viewBinding.toolbar.tvTitle.click { resetScreen() }
        // Each PracticeStep pairs a webp asset file name with a description string id, in page
        // order. The step counts per key are: speedy_obedience 6, destroy_boxes 4, pull_to_win 7,
        // cookie_box 6, matryoshka 6, ball_of_treats 4, spin_the_bottle 5, fishing 5, unwrap 4,
        // in_which_hand 3, clicker 4, magic_pipe 4. Any other key yields an empty list.
        val steps = when (practiceKey) {
            "speedy_obedience" -> arrayListOf(
                PracticeStep(
                    "bg_practice_speedy_obedience_step1.webp",
                    R.string.practice_des_step1_speedy_obedience
                ),
                PracticeStep(
                    "bg_practice_speedy_obedience_step2.webp",
                    R.string.practice_des_step2_speedy_obedience
                ),
                PracticeStep(
                    "bg_practice_speedy_obedience_step3.webp",
                    R.string.practice_des_step3_speedy_obedience
                ),
                PracticeStep(
                    "bg_practice_speedy_obedience_step4.webp",
                    R.string.practice_des_step4_speedy_obedience
                ),
                PracticeStep(
                    "bg_practice_speedy_obedience_step5.webp",
                    R.string.practice_des_step5_speedy_obedience
                ),
                PracticeStep(
                    "bg_practice_speedy_obedience_step6.webp",
                    R.string.practice_des_step6_speedy_obedience
                ),
            )

            "destroy_boxes" -> arrayListOf(
                PracticeStep(
                    "bg_practice_destroy_boxes_step1.webp",
                    R.string.practice_des_step1_destroy_boxes
                ),
                PracticeStep(
                    "bg_practice_destroy_boxes_step2.webp",
                    R.string.practice_des_step2_destroy_boxes
                ),
                PracticeStep(
                    "bg_practice_destroy_boxes_step3.webp",
                    R.string.practice_des_step3_destroy_boxes
                ),
                PracticeStep(
                    "bg_practice_destroy_boxes_step4.webp",
                    R.string.practice_des_step4_destroy_boxes
                ),
            )

            "pull_to_win" -> arrayListOf(
                PracticeStep(
                    "bg_practice_pull_to_win_step1.webp",
                    R.string.practice_des_step1_pull_to_win
                ),
                PracticeStep(
                    "bg_practice_pull_to_win_step2.webp",
                    R.string.practice_des_step2_pull_to_win
                ),
                PracticeStep(
                    "bg_practice_pull_to_win_step3.webp",
                    R.string.practice_des_step3_pull_to_win
                ),
                PracticeStep(
                    "bg_practice_pull_to_win_step4.webp",
                    R.string.practice_des_step4_pull_to_win
                ),
                PracticeStep(
                    "bg_practice_pull_to_win_step5.webp",
                    R.string.practice_des_step5_pull_to_win
                ),
                PracticeStep(
                    "bg_practice_pull_to_win_step6.webp",
                    R.string.practice_des_step6_pull_to_win
                ),
                PracticeStep(
                    "bg_practice_pull_to_win_step7.webp",
                    R.string.practice_des_step7_pull_to_win
                ),
            )

            "cookie_box" -> arrayListOf(
                PracticeStep(
                    "bg_practice_cookies_box_step1.webp",
                    R.string.practice_des_step1_cookie_box
                ),
                PracticeStep(
                    "bg_practice_cookies_box_step2.webp",
                    R.string.practice_des_step2_cookie_box
                ),
                PracticeStep(
                    "bg_practice_cookies_box_step3.webp",
                    R.string.practice_des_step3_cookie_box
                ),
                PracticeStep(
                    "bg_practice_cookies_box_step4.webp",
                    R.string.practice_des_step4_cookie_box
                ),
                PracticeStep(
                    "bg_practice_cookies_box_step5.webp",
                    R.string.practice_des_step5_cookie_box
                ),
                PracticeStep(
                    "bg_practice_cookies_box_step6.webp",
                    R.string.practice_des_step6_cookie_box
                ),
            )

            "matryoshka" -> arrayListOf(
                PracticeStep(
                    "bg_practice_matryoshka_step1.webp",
                    R.string.practice_des_step1_matryoshka
                ),
                PracticeStep(
                    "bg_practice_matryoshka_step2.webp",
                    R.string.practice_des_step2_matryoshka
                ),
                PracticeStep(
                    "bg_practice_matryoshka_step3.webp",
                    R.string.practice_des_step3_matryoshka
                ),
                PracticeStep(
                    "bg_practice_matryoshka_step4.webp",
                    R.string.practice_des_step4_matryoshka
                ),
                PracticeStep(
                    "bg_practice_matryoshka_step5.webp",
                    R.string.practice_des_step5_matryoshka
                ),
                PracticeStep(
                    "bg_practice_matryoshka_step6.webp",
                    R.string.practice_des_step6_matryoshka
                ),
            )

            "ball_of_treats" -> arrayListOf(
                PracticeStep(
                    "bg_practice_ball_of_treats_step1.webp",
                    R.string.practice_des_step1_ball_of_treats
                ),
                PracticeStep(
                    "bg_practice_ball_of_treats_step2.webp",
                    R.string.practice_des_step2_ball_of_treats
                ),
                PracticeStep(
                    "bg_practice_ball_of_treats_step3.webp",
                    R.string.practice_des_step3_ball_of_treats
                ),
                PracticeStep(
                    "bg_practice_ball_of_treats_step4.webp",
                    R.string.practice_des_step4_ball_of_treats
                ),
            )

            "spin_the_bottle" -> arrayListOf(
                PracticeStep(
                    "bg_practice_spin_the_bottle_step1.webp",
                    R.string.practice_des_step1_spin_the_bottle
                ),
                PracticeStep(
                    "bg_practice_spin_the_bottle_step2.webp",
                    R.string.practice_des_step2_spin_the_bottle
                ),
                PracticeStep(
                    "bg_practice_spin_the_bottle_step3.webp",
                    R.string.practice_des_step3_spin_the_bottle
                ),
                PracticeStep(
                    "bg_practice_spin_the_bottle_step4.webp",
                    R.string.practice_des_step4_spin_the_bottle
                ),
                PracticeStep(
                    "bg_practice_spin_the_bottle_step5.webp",
                    R.string.practice_des_step5_spin_the_bottle
                ),
            )

            "fishing" -> arrayListOf(
                PracticeStep(
                    "bg_practice_fishing_step1.webp",
                    R.string.practice_des_step1_fishing
                ),
                PracticeStep(
                    "bg_practice_fishing_step2.webp",
                    R.string.practice_des_step2_fishing
                ),
                PracticeStep(
                    "bg_practice_fishing_step3.webp",
                    R.string.practice_des_step3_fishing
                ),
                PracticeStep(
                    "bg_practice_fishing_step4.webp",
                    R.string.practice_des_step4_fishing
                ),
                PracticeStep(
                    "bg_practice_fishing_step5.webp",
                    R.string.practice_des_step5_fishing
                ),
            )

            "unwrap" -> arrayListOf(
                PracticeStep(
                    "bg_practice_unwrap_step1.webp",
                    R.string.practice_des_step1_unwrap
                ),
                PracticeStep(
                    "bg_practice_unwrap_step2.webp",
                    R.string.practice_des_step2_unwrap
                ),
                PracticeStep(
                    "bg_practice_unwrap_step3.webp",
                    R.string.practice_des_step3_unwrap
                ),
                PracticeStep(
                    "bg_practice_unwrap_step4.webp",
                    R.string.practice_des_step4_unwrap
                ),
            )

            "in_which_hand" -> arrayListOf(
                PracticeStep(
                    "bg_practice_in_which_hand_step1.webp",
                    R.string.practice_des_step1_in_which_hand
                ),
                PracticeStep(
                    "bg_practice_in_which_hand_step2.webp",
                    R.string.practice_des_step2_in_which_hand
                ),
                PracticeStep(
                    "bg_practice_in_which_hand_step3.webp",
                    R.string.practice_des_step3_in_which_hand
                ),
            )

            "clicker" -> arrayListOf(
                PracticeStep(
                    "bg_practice_clicker_step1.webp",
                    R.string.practice_des_step1_clicker
                ),
                PracticeStep(
                    "bg_practice_clicker_step2.webp",
                    R.string.practice_des_step2_clicker
                ),
                PracticeStep(
                    "bg_practice_clicker_step3.webp",
                    R.string.practice_des_step3_clicker
                ),
                PracticeStep(
                    "bg_practice_clicker_step4.webp",
                    R.string.practice_des_step4_clicker
                ),
            )

            "magic_pipe" -> arrayListOf(
                PracticeStep(
                    "bg_practice_magic_pipe_step1.webp",
                    R.string.practice_des_step1_magic_pipe
                ),
                PracticeStep(
                    "bg_practice_magic_pipe_step2.webp",
                    R.string.practice_des_step2_magic_pipe
                ),
                PracticeStep(
                    "bg_practice_magic_pipe_step3.webp",
                    R.string.practice_des_step3_magic_pipe
                ),
                PracticeStep(
                    "bg_practice_magic_pipe_step4.webp",
                    R.string.practice_des_step4_magic_pipe
                ),
            )

            else -> ArrayList()
        }

        // Typed Any because it holds PracticeStep objects and, when ads are allowed, an empty
        // String that marks the ad page. The adapter has to tell the two apart.
        val newList = ArrayList<Any>()

        // The steps are copied in first, so the index-2 insert below is counted against the real
        // steps.
        newList.addAll(steps)

        // Page 2 is reserved for the in-pager ad unless that placement is blocked
        val isAdBlock = (adsManager as AdmobManager).isAdBlocked("practice_detail_step_full_item")
        // The same placement name is passed to showAdInPlace in onAttachedHook, so blocking it
        // removes both the request and the page.
        if (!isAdBlock)
            // The entry goes in as the third page and shifts later steps right. For "clicker" with
            // 4 steps, the pages become step1, step2, ad, step3, step4, which is 5 in total.
            // ArrayList.add(2, …) needs at least two items already in the list. With an empty step
            // list it throws IndexOutOfBoundsException.
            newList.add(2, "")


        // The adapter gets childFragmentManager and this fragment's lifecycle, so its pages are
        // tied to this screen rather than to the activity.
        val adapter = PracticeStepAdapter(newList, childFragmentManager, lifecycle)
        // The adapter has to be set before the indicator below is bound, so the indicator works
        // from a pager that already has its pages.
        viewBinding.viewPager.adapter = adapter
        // The dots follow the adapter's pages, which include the ad entry when it was added. With
        // the clicker example that gives 5 dots for 4 steps.
        viewBinding.dotsIndicator.setViewPager(viewBinding.viewPager)
        // Preference values 1 to 7 pick the sound with that number. Any other value, such as 0, 8
        // or a negative number, falls to click_sound_8.
        val clickSound = when (appPreferences.clickSound) {
            1 -> R.raw.click_sound_1
            2 -> R.raw.click_sound_2
            3 -> R.raw.click_sound_3
            4 -> R.raw.click_sound_4
            5 -> R.raw.click_sound_5
            6 -> R.raw.click_sound_6
            7 -> R.raw.click_sound_7
            else -> R.raw.click_sound_8
        }
        // The chosen raw resource id is fixed when the listener is built. A preference change
        // takes effect only when setupViews runs again.
        viewBinding.btnClicker.setOnClickListener(PracticeStepClickListener(clickSound, 1, this))
    }

    /**
     * Identifies this screen to the base class as the practice step page.
     */
    override val screenArgs: PageType = PageType.PRACTICE_STEP

    /**
     * Names the inflater the base class uses to create binding.
     */
    override val bindingInflater = PracticeStepPagerBinder

    /**
     * Sets up two collectors, one for adStateFlow and one for interstitialStateFlow, each with its
     * own callback variant, 0 and 1.
     */
    override fun observeViewModel() {
        // Keeps whatever observing the base class sets up before the two ad flows are added.
        super.observeViewModel()
        // Both flows are collected from the CREATED state, so updates keep arriving while the
        // fragment is stopped but not yet destroyed. The cast to AdmobManager throws
        // ClassCastException if adsManager is another implementation; the same cast is used in
        // setupViews and resetScreen.
        collectWhenStarted(this, (adsManager as AdmobManager).adStateFlow, Lifecycle.State.CREATED, PracticeDetailStepCallback(this, 0))
        // The end of the back ad goes back to the previous screen.
        collectWhenStarted(this, (adsManager as AdmobManager).interstitialStateFlow, Lifecycle.State.CREATED, PracticeDetailStepCallback(this, 1))
    }

    /**
     * The three placement names here must match the ones used in setupViews, onEnter,
     * onDestroyedHook and resetScreen, or the ad shown will not be the one those calls refer to.
     */
    override fun onAttachedHook() {
        // Requests the ad for the same placement whose blocked state decides whether setupViews
        // adds the empty ad page.
        adsManager.showAdInPlace(requireActivity(), "practice_detail_step_full_item")
        // Loaded here and again in onEnter under the same name. Both calls use the activity, not
        // this fragment.
        adsManager.loadBanner(
            requireActivity(),
            "practice_detail_step_anchored_bottom",
        )
        // Loaded ahead of time so that resetScreen can show it when the user leaves.
        adsManager.loadInterstitial(
            requireActivity(),
            "action_back_in_practice_detail_step"
        )
    }

    /**
     * Back uses the same placement as the interstitial requested in onAttachedHook, so the ad shown here
     * is expected to have been loaded there.
     */
    override fun resetScreen() {
        (adsManager as AdmobManager).showAd(requireActivity(), "action_back_in_practice_detail_step")
    }
}
