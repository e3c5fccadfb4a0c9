package com.elnetra.featurefirst.changelanguage

import ads.AdController
import analytics.AnalyticsManager
import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import app.dashboard.RemoteConfigRepository
import app.feature.R
import app.feature.databinding.FragmentChangeLanguageBinding
import app.introduction.IntroductionNavigator
import app.introduction2.IntroductionLauncher
import app.language.ChangeLanguageBannerLauncher
import app.language.ChangeLanguageClickAction
import app.language.ChangeLanguageLauncher
import app.language.ChangeLanguageLazyValue
import app.language.ChangeLanguageSaveLauncher
import app.language.ChangeLanguageViewModel
import app.language.Language
import app.language.LanguageAdapter
import app.ui.config.AdapterConfig
import app.ui.extensions.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import launcher.ShortcutIntents

/**
 * The language screen: the user picks a language, saves it (then the save ad runs), and the app
 * goes on to the introduction on a first run, or starts again from settings.
 */
@AndroidEntryPoint
class ChangeLanguageActivity : Hilt_ChangeLanguageActivity<ChangeLanguageViewModel>() {
    override val viewModel: ChangeLanguageViewModel by viewModels()

    override val layoutResId: Int = R.layout.fragment_change_language

    /**
     * Each value is built once on first read, without locking, so these belong to the main thread.
     */
    private val targetScreenFromShortCut by lazy(LazyThreadSafetyMode.NONE) { ChangeLanguageLazyValue(this, 0)() as String }
    private val isBackFromIntroduction by lazy(LazyThreadSafetyMode.NONE) { ChangeLanguageLazyValue(this, 1)() as Boolean }
    private val isOpenFromSplash by lazy(LazyThreadSafetyMode.NONE) { ChangeLanguageLazyValue(this, 2)() as Boolean }
    private val viewBindingLazy by lazy(LazyThreadSafetyMode.NONE) { ChangeLanguageLazyValue(this, 3)() as FragmentChangeLanguageBinding }

    val binding: FragmentChangeLanguageBinding
        get() = viewBindingLazy

    fun binding(): FragmentChangeLanguageBinding = viewBindingLazy

    /** Set once the second screen's bottom ad was asked for, so later taps ask for no other. */
    var isBottomAdRequested = false

    /** Whether a row was tapped (or a saved language is shown); saving needs one. */
    private var isLanguageSelected = false

    private lateinit var languageAdapter: LanguageAdapter

    fun analytics(): AnalyticsManager = adsManager

    fun adsManager(): AdController = presenter

    fun remoteConfig(): RemoteConfigRepository = appConfig

    fun setLanguageSelected(selected: Boolean) {
        isLanguageSelected = selected
    }

    override fun inflateContentView(): View {
        // The first read builds the binding; the view set as content and the one returned are the
        // same root.
        setContentView(viewBindingLazy.root)
        return viewBindingLazy.root
    }

    override fun initViews() {
        val config = appConfig.getLanguageScreenConfig()
        // The rows are shared singletons: only the saved language starts selected.
        val savedCode = settings.languageCode
        // Every row is reset, because an earlier visit may have left another row enabled.
        Language.languages.forEach { it.enabled = it.code == savedCode }
        // A blank code means nothing is saved yet, so Save does nothing until a row is tapped.
        isLanguageSelected = savedCode.isNotBlank()
        languageAdapter = LanguageAdapter(this, AdapterConfig(hasStableIds = true), config.itemBackgroundStyle, config.showFlag, config.isCompact)
        languageAdapter.onLanguageClick = ChangeLanguageClickAction(this, 4)
        binding.rvLanguage.adapter = languageAdapter
        languageAdapter.submitList(Language.languages)

        // The first run has nothing to go back to.
        if (isOpenFromSplash || isBackFromIntroduction) binding.btBack.hide()
        // Back, Save and the backup Save share one click action, told apart by kind.
        binding.btBack.setOnClickListener { ChangeLanguageClickAction(this, 0)() }
        binding.btSave.setOnClickListener { ChangeLanguageClickAction(this, 1)() }
        binding.btSaveBackup.setOnClickListener { ChangeLanguageClickAction(this, 2)() }
    }

    override fun observeFlows() {
        super.observeFlows()
        // The banner and save-ad states are collected in separate coroutines, each until the
        // activity is destroyed.
        lifecycleScope.launch { ChangeLanguageBannerLauncher(this@ChangeLanguageActivity, presenter.adStateFlow, this@ChangeLanguageActivity).run() }
        lifecycleScope.launch { ChangeLanguageSaveLauncher(this@ChangeLanguageActivity, presenter.interstitialStateFlow, this@ChangeLanguageActivity).run() }
    }

    override fun onSetup() = prepareAds()

    /** The bottom banner, loaded on setup and again when the connection comes back. */
    override fun prepareAds() {
        super.prepareAds()
        presenter.loadBanner(this, "change_language_anchored_bottom")
    }

    /**
     * Stores the selected language under the app's own preferences, then shows the save ad; its
     * result opens the next screen (ActivityActions kind 17).
     */
    fun saveLanguage() {
        // No row selected: the tap is ignored and no ad shows.
        if (!isLanguageSelected) return
        // The first enabled row wins; with none, nothing is saved.
        val language = Language.languages.firstOrNull { it.enabled } ?: return
        settings.languageCode = language.code
        settings.isLanguageSelected = true
        // Process-wide: it stays set after this screen finishes, until the process ends.
        isFirstOpenDone = true
        // The choice is stored before the ad, so it is kept even if the ad never returns.
        presenter.showAd(this, "action_save_language")
    }

    /** Applies the saved language to the app, then opens the introduction or restarts the app. */
    fun openNextScreen() {
        // A blank code gives an empty locale list, which puts the app back on the system language.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(settings.languageCode))
        // First run: on to the introduction, carrying the shortcut's target screen.
        if (isOpenFromSplash || isBackFromIntroduction) {
            // Version 1 of the intro config opens the first introduction; any other value opens
            // the second.
            if (appConfig.getIntroScreenConfig().version == 1) {
                IntroductionNavigator.startFromShortcut(this, targetScreenFromShortCut)
            } else {
                IntroductionLauncher.launch(this, targetScreenFromShortCut)
            }
        } else {
            // Opened from settings, so the app starts again through ShortcutIntents' intent.
            startActivity(ShortcutIntents.createIntent(this))
        }
        // Finished on both paths, so Back does not return here.
        finish()
    }

    companion object {
        /** Set once a language was saved in this process; the first-open events stop then. */
        var isFirstOpenDone = false

        fun start(activity: Activity, target: String, fromSplash: Boolean, backFromIntro: Boolean) =
            ChangeLanguageLauncher.start(activity, target, fromSplash, backFromIntro)
    }
}
