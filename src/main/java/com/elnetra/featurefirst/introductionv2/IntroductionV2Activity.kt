package com.elnetra.featurefirst.introductionv2

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dashboard.RemoteConfigRepository
import app.introduction2.IntroActivityProvider
import app.introduction2.IntroPagerAdapter
import app.introduction2.IntroductionViewModel
import app.navigation.UninstallLauncher
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityIntroductionV2Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Introduction v2: pages 1 to 3, with a native full-screen ad page after each page that remote
 * config names. Page 3's button, or the end of the pages, opens the main screen.
 */
@AndroidEntryPoint
class IntroductionV2Activity : Hilt_IntroductionV2Activity<IntroductionViewModel>() {

    companion object {
        /** Cleared on create and set on destroy; the pages log nothing while it is set. */
        var isDestroyed = false
    }

    override val viewModel: IntroductionViewModel by viewModels()

    override val layoutResId: Int = R.layout.activity_introduction_v2

    val binding by lazy(LazyThreadSafetyMode.NONE) { IntroActivityProvider(this, 2)() as ActivityIntroductionV2Binding }

    /** The screen a launcher shortcut asked for, handed on to the main screen. */
    val targetScreenFromShortCut by lazy(LazyThreadSafetyMode.NONE) { IntroActivityProvider(this, 0)() as String }

    val isOpenFromChangeLanguage by lazy(LazyThreadSafetyMode.NONE) { IntroActivityProvider(this, 1)() as Boolean }

    /** Set while an ad page's auto-advance runs, so only one runs at a time. */
    var isLoadingAd = false

    val remoteConfig: RemoteConfigRepository get() = appConfig

    fun remoteConfigRepository(): RemoteConfigRepository = appConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        Companion.isDestroyed = false
        super.onCreate(savedInstanceState)
    }

    override fun inflateContentView(): View {
        setContentView(binding.root)
        return binding.root
    }

    override fun initViews() {
        // Only pages 1 to 3 are checked against this, so other positions add no ad page.
        val adPagePositions = remoteConfig.getIntroScreenConfig().v2AdPagePositions
        // Keys 1..3 are the pages; 100 + n is the ad page that follows page n.
        val pageKeys = ArrayList<Int>()
        // Example: positions {1, 3} give keys [1, 101, 2, 3, 103]. An empty set gives [1, 2, 3]. A
        // repeated position still adds one ad page.
        for (page in 1..3) {
            pageKeys.add(page)
            if (adPagePositions.contains(page)) pageKeys.add(100 + page)
        }
        binding.viewPager.adapter = IntroPagerAdapter(supportFragmentManager, lifecycle, adPagePositions, pageKeys)
    }

    /** Auto-advance of an ad page: jumps to the last page. */
    suspend fun autoAdvance() = app.introduction2.autoAdvance(this)

    /** The pager is on its last page; a later ad page may advance again. */
    fun scrollToLastPage(isGotWithTimer: Boolean) {
        // With no adapter the count is taken as 0, which gives -1.
        val last = (binding.viewPager.adapter?.itemCount ?: 0) - 1
        if (binding.viewPager.currentItem != last) binding.viewPager.setCurrentItem(last, true)
        // This is cleared even when the pager was already on the last page, so a later ad page can
        // advance again.
        isLoadingAd = false
    }

    /** Next: the following page, or the main screen after the last one. */
    fun onNextClick() {
        val pager = binding.viewPager
        // On the last page, or when there is no adapter (bound -1), Next opens the main screen.
        if (pager.currentItem < (pager.adapter?.itemCount ?: 0) - 1) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        } else {
            moveToHome()
        }
    }

    /** Set once the get-start events are logged, so they are logged once (as in v1). */
    private var isGetStartLogged = false

    /** Get started: the main screen opens in a fresh task with the shortcut target. */
    fun moveToHome() {
        // The events are skipped once any instance is destroyed and are logged at most once per
        // instance. Navigation below happens regardless.
        if (!Companion.isDestroyed && !isGetStartLogged) {
            isGetStartLogged = true
            adsManager.logEvent("first_open_3_intro_get_start")
            adsManager.logEvent("first_open_3_intro_get_start_manual")
        }
        UninstallLauncher.start(this, targetScreenFromShortCut)
        // Finishing removes the introduction, so back from the main screen does not return to it.
        finish()
    }

    override fun onDestroy() {
        Companion.isDestroyed = true
        super.onDestroy()
    }
}
