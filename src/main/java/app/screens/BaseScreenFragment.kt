/*
 * Base class for screen fragments that resolves injected services lazily, runs coroutines on the
 * main thread under a supervisor job, logs each lifecycle callback and walks back through the
 * child and activity back stacks. When the subclass is a MainHostFragment, it also feeds several
 * flows into FragmentObserver and opens the first screen named by screenName. It tracks visibility
 * in the host view model: onStop clears it and onResume sets it. An event that arrived while
 * hidden is replayed in onResume or onViewCreated.
 */
package app.screens

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ads.AdController
import app.dashboard.RemoteConfigRepository
import app.mainflow.event.BackNavigator
import app.mainflow.event.FlowEvent
import app.mainflow.event.MainHostFragment
import app.mainflow.event.OpenBelleVio
import app.mainflow.event.OpenPracticeStep
import app.mainflow.event.OpenSoundPlayer
import app.mainflow.event.OpenTemplateResult
import app.mainflow.event.OpenTranslateRecord
import navigation.applyTransition
import transition.TransitionType as FragmentTransition
import app.ui.activityhooks.BackPressHandler
import app.ui.activityhooks.collectWhenStarted
import app.util.NetworkConnectionManager
import app.util.hasLoadingView
import app.util2.AppPreferences
import com.bumptech.glide.Glide
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.Lazy
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseScreenFragment(layout: Int) : Fragment(layout), CoroutineScope, BackNavigator {
    @Inject
    lateinit var routerLazy: Lazy<AppPreferences>
    @Inject
    lateinit var stateHolderLazy: Lazy<AdController>
    @Inject
    lateinit var adsManagerLazy: Lazy<RemoteConfigRepository>
    @Inject
    lateinit var appStateLazy: Lazy<NetworkConnectionManager>

    /**
     * Each Dagger Lazy is wrapped in a Kotlin lazy, so the binding is fetched only on first use
     * and then reused.
     */
    private val modelLazy: kotlin.Lazy<AppPreferences> = lazy { routerLazy.get() }
    val screenStateLazy: kotlin.Lazy<AdController> = lazy { stateHolderLazy.get() }
    private val settingsLazy: kotlin.Lazy<RemoteConfigRepository> = lazy { adsManagerLazy.get() }
    private val uiStateLazy: kotlin.Lazy<NetworkConnectionManager> = lazy { appStateLazy.get() }

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings; every
     * coroutine started from coroutineContext runs on the main dispatcher under this job.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    /**
     * Registered in onViewCreated against the view lifecycle, so it is removed with each view and
     * added again with the next one.
     */
    val backPressCallback = BackPressHandler(this, 2)

    val model: AppPreferences get() = modelLazy.value

    companion object {
        fun replaceChildFragment(parent: MainHostFragment, fragment: BaseFragment<*>, transition: FragmentTransition) {
            val fm = parent.childFragmentManager
            // The class name tags both the fragment and its back stack entry. With stack A, B, C,
            // opening B again pops B and C inclusively and pushes a new B, leaving A, B.
            val tag = fragment::class.java.name
            val existingFragment = fm.findFragmentByTag(tag)
            if (existingFragment != null) {
                // drop the instance of this screen that is already there
                fm.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val transaction = fm.beginTransaction()
            transaction.applyTransition(transition)
            transaction.setReorderingAllowed(true)
            // put the fragment into the host container and add it to the back stack
            transaction.replace(parent.containerId, fragment, tag)
            transaction.addToBackStack(tag)
            // Does not throw when the host's state is already saved, but then this transaction may
            // not survive a restore.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun navigateBack() {
        // While hasLoadingView reports true for the activity, back presses do nothing.
        if (hasLoadingView(requireActivity()))
            return

        // Popping a back stack after state is saved throws, so the press is ignored then, and also
        // while the activity is finishing or destroyed.
        if (!requireActivity().isFinishing &&
            !requireActivity().isDestroyed &&
            !parentFragmentManager.isStateSaved
        ) {
            // A single entry is treated as the root and is not popped; the activity stack is tried
            // next, and when it also has one entry or fewer, the task is closed.
            if (childFragmentManager.backStackEntryCount > 1) {
                // pop the top entry of the child back stack
                val fm = childFragmentManager
                fm.popBackStack()
            } else if (requireActivity().supportFragmentManager.backStackEntryCount > 1) {
                requireActivity().run {
                    val fm = supportFragmentManager
                    fm.popBackStack()
                }
            } else {
                requireActivity().finishAffinity()
            }
        }
    }

    init {
        CoroutineScope(coroutineContext)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Every lifecycle override logs under the AppScreen tag with the concrete subclass name,
        // so the callback order can be read from the log.
        Log.i("AppScreen", "${this::class.java.simpleName} onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("AppScreen", "${this::class.java.simpleName} onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("AppScreen", "${this::class.java.simpleName} onDestroy")
    }

    override fun onDestroyView() {
        try {
            // Clears this fragment's Glide requests before the view is torn down.
            Glide.with(this).onDestroy()
        } catch (e: Exception) {
            // failures while releasing the image requests are ignored
        }
        super.onDestroyView()
        Log.i("AppScreen", "${this::class.java.simpleName} onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Log.i("AppScreen", "${this::class.java.simpleName} onDetach")
    }

    override fun onPause() {
        super.onPause()
        Log.i("AppScreen", "${this::class.java.simpleName} onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.i("AppScreen", "${this::class.java.simpleName} onResume")
        // Only MainHostFragment subclasses track visibility; other screens stop here.
        val host = this as? MainHostFragment ?: return
        host.viewModel.isVisible = true
        // The flag is cleared before replaying so the deferred event is handled once; currentEvent
        // must be a non-null FlowEvent or the cast throws.
        if (host.viewModel.isActive) {
            host.viewModel.isActive = false
            val event = host.viewModel.currentEvent
            host.handleEvent(event as FlowEvent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i("AppScreen", "${this::class.java.simpleName} onSaveInstanceState")
    }

    override fun onStart() {
        super.onStart()
        Log.i("AppScreen", "${this::class.java.simpleName} onStart")
    }

    override fun onStop() {
        val fragment: Fragment = this
        (fragment as? MainHostFragment)?.viewModel?.isVisible = false
        Glide.with(fragment).onStop()
        super.onStop()
        Log.i("AppScreen", "${this::class.java.simpleName} onStop")
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            Log.i("AppScreen", "${javaClass.simpleName} onViewCreated savedInstanceState is null")
        } else {
            Log.i("AppScreen", "${javaClass.simpleName} onViewCreated savedInstanceState is non null")
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // The screen events below are MainHostFragment's; the introduction pages have none.
        val host = this as? MainHostFragment ?: return
        val viewModel = host.viewModel
        // Each flow is collected from the given lifecycle state and passed to a FragmentObserver
        // whose number picks the handling; events start at CREATED, so they can arrive while the
        // screen is hidden.
        collectWhenStarted(this, viewModel.eventCollector, Lifecycle.State.CREATED, FragmentObserver(this, 0))
        collectWhenStarted(this, screenStateLazy.value.adStateFlow, Lifecycle.State.STARTED, FragmentObserver(this, 1))
        collectWhenStarted(this, uiStateLazy.value.onlineFlow, Lifecycle.State.RESUMED, FragmentObserver(this, 2))
        val activity = this.requireActivity()
        // The host activity must be a BaseFeatureActivity, otherwise this cast throws
        // ClassCastException.
        activity as BaseFeatureActivity<*, *>
        collectWhenStarted(this, activity.viewModel.resourceFlow, Lifecycle.State.STARTED, FragmentObserver(this, 3))
        collectWhenStarted(this, screenStateLazy.value.interstitialStateFlow, Lifecycle.State.CREATED, FragmentObserver(this, 4))

        // The first screen is opened only on a fresh creation, not after recreation.
        if (savedInstanceState == null) {
            val target = host.screenName
            val param = PageType.NONE
            // An unknown screenName gives null and opens nothing; SOUND_PLAYER, TEMPLATE_RESULT
            // and BREED_DETAIL need their data set, because !! throws on null.
            val event: FlowEvent? = when (target) {
                "TRANSLATE_RECORD" -> OpenTranslateRecord(host.translateType)
                "SOUND_PLAYER" -> host.soundPlayerData!!.let {
                    OpenSoundPlayer(
                        it.fileName.orEmpty(),
                        it.resIcon,
                        it.isOpenFromResult,
                        it.title.orEmpty()
                    )
                }
                "TEMPLATE_RESULT" -> host.templateResultData!!.let {
                    OpenTemplateResult(
                        it.isDog,
                        it.repeat,
                        it.resImage,
                        it.resLabel,
                        it.fileSound.orEmpty()
                    )
                }
                "PRACTICE_STEP" -> OpenPracticeStep(host.practiceKey)
                "BREED_DETAIL" -> host.belleVioData!!.let {
                    OpenBelleVio(it.breedStringId.orEmpty(), it.breedName.orEmpty())
                }
                else -> null
            }
            event?.let { host.handleEvent(it) }
        }
        // Same replay as in onResume, so an event deferred while hidden is handled once the
        // collectors exist.
        if (host.viewModel.isActive) {
            host.viewModel.isActive = false
            val event = host.viewModel.currentEvent
            host.handleEvent(event as FlowEvent)
        }
    }
}
