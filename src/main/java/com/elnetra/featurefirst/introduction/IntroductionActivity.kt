package com.elnetra.featurefirst.introduction

import ads.AdController
import ads.AdShowResource
import ads.AdUiResource
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dashboard.RemoteConfigRepository
import app.introduction.ActivityIntroductionBinding
import app.introduction.IntroButtonClickListener
import app.introduction.IntroStartCollector
import app.introduction.IntroViewProvider
import app.introduction.IntroductionPageTwoFragment
import app.introduction.IntroductionViewModel
import app.introduction.PageOneFragment
import app.introduction.PageThreeFragment
import app.introduction.PassIntroLauncher
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Introduction v1: three pages in a pager with a bottom banner. Next walks the pages; on the last
 * page, or with skip, the pass-intro ad is shown and its result opens the main screen.
 */
@AndroidEntryPoint
class IntroductionActivity : Hilt_IntroductionActivity<IntroductionViewModel>() {

    /**
     * The flag lives on the companion, so it is shared by every instance and reflects the most
     * recent create or destroy of any of them.
     */
    companion object {
        /** Cleared on create and set on destroy; the pages log nothing while it is set. */
        var isDestroyed = false
    }

    override val viewModel: IntroductionViewModel by viewModels()

    override val layoutResId: Int = R.layout.activity_introduction

    /**
     * The provider's first argument picks what it returns: 2 the binding, 0 the shortcut target, 1
     * the change-language flag. Each cast must match that choice.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { IntroViewProvider(2, this)() as ActivityIntroductionBinding }

    /** The screen a launcher shortcut asked for, handed on to the main screen. */
    val targetScreenFromShortCut by lazy(LazyThreadSafetyMode.NONE) { IntroViewProvider(0, this)() as String }

    val isOpenFromChangeLanguage by lazy(LazyThreadSafetyMode.NONE) { IntroViewProvider(1, this)() as Boolean }

    /** Set once the get-start events are logged, so they are logged once. */
    var isAdReady = false

    val analytics: AnalyticsManager get() = adsManager

    val admobManager: AdController get() = presenter

    val remoteConfigRepository: RemoteConfigRepository get() = appConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is cleared before super.onCreate, so anything the base class starts during creation
        // already sees false.
        Companion.isDestroyed = false
        super.onCreate(savedInstanceState)
    }

    override fun inflateContentView(): View {
        setContentView(binding.root)
        return binding.root
    }

    override fun initViews() {
        binding.pager.adapter = PagesAdapter()
        // The listener's second argument tells the buttons apart: 0 for Next, 1 for Skip, matching
        // the views they are set on.
        binding.tvNext.setOnClickListener(IntroButtonClickListener(this, 0))
        binding.tvSkip.setOnClickListener(IntroButtonClickListener(this, 1))
    }

    override fun onSetup() {
        // Both collectors run in lifecycleScope, so they end with the activity. They are launched
        // before prepareAds, so the ad states are collected from the first load on.
        lifecycleScope.launch { IntroStartCollector(this@IntroductionActivity, admobManager.adStateFlow, this@IntroductionActivity).start() }
        lifecycleScope.launch { PassIntroLauncher(this@IntroductionActivity, admobManager.interstitialStateFlow, this@IntroductionActivity).start() }
        prepareAds()
    }

    /** The bottom banner and the pass-intro ad, loaded on setup and again when the connection comes back. */
    override fun prepareAds() {
        super.prepareAds()
        // The banner loads only when remote config enables it. The pass-intro interstitial loads
        // either way.
        if (remoteConfigRepository.getIntroScreenConfig().bannerEnabled) {
            admobManager.loadBanner(this, "introduction_anchored_bottom")
        }
        admobManager.loadInterstitial(this, "action_pass_intro")
    }

    /** Shows the bottom banner's states in its container. */
    fun showBanner(bannerContainer: BannerNativeContainerLayout, bannerAdState: AdUiResource, placementKey: String) {
        updateAdResource(bannerContainer, bannerAdState, placementKey)
    }

    /** Runs [event] once the pass-intro ad has ended. */
    fun loadIntroAd(frequencyCapState: AdShowResource, action: String, event: (Any?) -> Unit) {
        updateAdEvent(frequencyCapState, action, event)
    }

    override fun onDestroy() {
        // This is set before super.onDestroy, so pages torn down with the activity already see it.
        Companion.isDestroyed = true
        super.onDestroy()
    }

    /** The three introduction pages. */
    private inner class PagesAdapter : FragmentStateAdapter(this) {
        /**
         * This count must match createFragment. Any position from 2 up yields PageThreeFragment.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> PageOneFragment()
            1 -> IntroductionPageTwoFragment()
            else -> PageThreeFragment()
        }
    }
}
