/*
 * Hosts the main feature's fragments and turns each MainAction into fragment transactions, dialogs
 * or outside intents. Every event passes through handleEvent, which calls the base handler first
 * and then matches on the event type. The back stack keeps one home pager entry at the bottom, and
 * popBackStackOrFinish relies on that to decide whether back closes the activity. onCreate records
 * the current screen and starts in-app updates. Review requests build a ReviewManager only when
 * the remote config allows it, and clearReviewManager drops it again.
 */
package com.elnetra.featuremain.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentContainerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import mainflow.actions.ActionBackToHome
import mainflow.BackPressedAction
import mainflow.MainAction
import mainflow.NextEvent
import mainflow.actions.OpenMainFlow
import mainflow.OpenMainHost
import mainflow.OpenSettings
import mainflow.actions.SettingEventAnchor
import mainflow.actions.SettingViewModel
import mainflow.actions.ShowDialogCoroutine
import mainflow.ShowHomeEvent
import mainflow.actions.ShowLanguageEvent
import app.mainflow.event.MainHostFragment
import app.mainpager.MainPagerFragment
import navigation.applyTransition
import app.rating.ui.PromptDialogFragment
import resources.R
import app.screens.PageType
import app.setting.SettingFragment
import transition.TransitionType
import app.update.InAppUpdate
import util.InAppReviewCompleteListener
import util.InAppReviewManager
import app.util.isNetworkAvailable
import app.ui.activityhooks.BaseViewModel
import com.google.android.play.core.review.ReviewManagerFactory

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainAction, SettingViewModel>() {
    /**
     * Built lazily on first access, which is inflateContentView; NONE drops locking because only
     * the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentContainerBinding.inflate(layoutInflater) }
    override val viewModel: SettingViewModel by viewModels()
    private val inAppUpdate = InAppUpdate()
    @Inject lateinit var inAppReviewManger: InAppReviewManager

    override val layoutResId: Int = R.layout.activity_home
    override val containerId: Int = R.id.main_feature_container
    override fun inflateContentView(): View {
        setContentView(binding.root)
        return binding.root
    }

    /**
     * Clears both the manager and the review info it produced, so a later request starts a new
     * review flow instead of reusing an old one.
     */
    override fun clearReviewManager() {
        super.clearReviewManager()
        inAppReviewManger.reviewManager = null
        inAppReviewManger.reviewInfo = null
    }

    /**
     * When the remote config flag is off, nothing is created and the review manager stays as it
     * was.
     */
    override fun requestInAppReview() {
        super.requestInAppReview()
        if (appConfig.getAppRawConfig().inAppReviewEnabled) {
            val manager = ReviewManagerFactory.create(this@MainActivity)
            inAppReviewManger.reviewManager = manager
            // The completion listener is handed the same InAppReviewManager that holds the new
            // manager, so the review info can be stored next to it.
            manager?.requestReviewFlow()?.addOnCompleteListener(InAppReviewCompleteListener(inAppReviewManger))
        }
    }

    /** The pager is the first screen of a fresh start. */
    override fun onSetupView() = handleEvent(ShowHomeEvent)

    /**
     * Back from the base activity shows the home pager instead of closing the activity.
     */
    override fun dispatchBackEvent() = handleEvent(ShowHomeEvent)

    override fun handleEvent(event: MainAction) {
        super.handleEvent(event)
        when (event) {
            BackPressedAction -> {
                popBackStackOrFinish()
            }

            is ActionBackToHome -> {
                // With flag 0, every entry above the pager's entry is popped and the pager itself
                // stays on top.
                supportFragmentManager.popBackStack(
                    MainPagerFragment::class.java.name,
                    0
                )
                // Lets a caller go back home and then open another screen in one step.
                event.nextEvent?.let {
                    handleEvent(it)
                }
            }

            ShowHomeEvent -> {
                val fragment = MainPagerFragment()
                val fragmentManager = supportFragmentManager
                val tag = MainPagerFragment::class.java.name
                // Drop an existing home entry so only one stays on the back stack
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                fragmentManager.beginTransaction().apply {
                    applyTransition(TransitionType.DETAIL)
                    setReorderingAllowed(true)
                    // The same tag names the fragment and the back stack entry, so later lookups
                    // and pops by the pager's class name find both.
                    replace(containerId, fragment, tag)
                    addToBackStack(tag)
                }.commitAllowingStateLoss()
            }

            OpenSettings -> {
                addFragmentWithTransition(SettingFragment(), TransitionType.DETAIL)
            }

            is OpenMainFlow -> {
                val target = MainHostFragment().apply {
                    this.screenName = event.screenType.key
                    this.translateType = event.translateType
                    soundPlayerData = event.soundPlayerData
                    templateResultData = event.templateResultData
                    this.practiceKey = event.practiceKey
                    belleVioData = event.belleVioData
                }
                // Fields are set before the fragment is added, so they are in place when the
                // fragment starts.
                addFragmentWithTransition(target)
            }

            OpenMainHost -> {
                // Pops back to the existing host fragment and keeps it; nothing happens if no such
                // entry exists.
                supportFragmentManager.popBackStack(MainHostFragment::class.java.name, 0)
            }

            is NextEvent -> {
                // From the splash screen the prompt shows at once, and its rate action only
                // dismisses it. Otherwise every check must pass: network, an open count above 2,
                // not rated yet, and startupFlag false. For example, an open count of 2 stops
                // here, while 3 goes on to the next check.
                if (event.isPathFromSplash) {
                    val dialog = PromptDialogFragment()
                    dialog.onRateAction = { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "")
                } else if (!isNetworkAvailable()) {
                    return
                } else if (settings.getOpenCount() <= 2) {
                    return
                } else if (!settings.isRated() && !BaseApp.startupFlag) {
                    // for normal flow
                    lifecycleScope.launch {
                        // Shows the prompt, whose rate action leads to the in-app review. Launched
                        // in lifecycleScope, so it is dropped if the activity is destroyed first.
                        ShowDialogCoroutine(this@MainActivity).run()
                    }
                }
            }

            ShowLanguageEvent -> {
                // Opens a share chooser with a store link built from this app's package name.
                ShareCompat.IntentBuilder(this)
                    .setType("text/plain")
                    .setChooserTitle(R.string.all_share)
                    .setText("http://play.google.com/store/apps/details?id=$packageName")
                    .startChooser()
            }

            SettingEventAnchor -> {
                try {
                    // The new task flag starts the viewer in its own task; the catch shows a toast
                    // when no app can open the link.
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/app-privacy")
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "No application supported!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun popBackStackOrFinish() {
        // The home pager is the bottom entry, so back from any screen above it pops, and back from
        // home finishes the activity instead of leaving an empty container. For example, two
        // entries pop to one, and one entry finishes.
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the main screen as current and records that the first open is over before the open
        // event is logged.
        BaseApp.currentScreen = PageType.MAIN
        settings.isFirstOpen = false
        adsManager.logEvent("first_open_4_open_main")
        val showFirstOpen = appConfig.getAppRawConfig().showFirstOpen
        // The activity is set before register, and showFirstOpen from the remote config decides
        // whether the update is immediate.
        inAppUpdate.activity = this
        inAppUpdate.immediate = showFirstOpen
        inAppUpdate.register()
    }
}
