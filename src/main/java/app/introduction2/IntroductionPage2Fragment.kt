/*
 * Shows the second introduction page and carries Hilt's fragment wiring. setupViews marks the page
 * in the dots indicator, shows or hides the swipe hint from remote config, and sends the next
 * button to moveToNextPage. onResume logs a first-open event once per instance. On attach the
 * fragment wraps its context, lazily builds a component manager under a lock and injects itself
 * once. From then on getContext, the view-model factory and the layout inflater all go through
 * that wrapper or component.
 */
package app.introduction2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseScreenFragment
import app.screens.PageType
import app.dashboard.RemoteConfigRepository
import app.extensions.setOnSingleClickListener
import app.extensions.setVisible
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Page2Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class IntroductionPage2Fragment : BaseScreenFragment<FragmentIntroductionV2Page2Binding>(
    R.layout.fragment_introduction_v2_page_2
), GeneratedComponentManager<Any> {
    override val bindingInflater get() = IntroductionPage2Binder

    private val introductionViewModel by activityViewModels<IntroductionViewModel>()
    override val adMode: PageType = PageType.NONE

    override val loadingLayoutId = R.layout.layout_loading_view_transparent

    private var firstOpenTracked = false

    override fun setupViews() {
        // Index 1 marks this page among the dots, matching the page_2 event logged on resume.
        binding.dotsIndicator.setCurrentPosition(1)
        // The swipe hint follows the showSwipeToNext flag read from remote config each time the
        // views are set up.
        binding.layoutSwipeToNext.setVisible((remoteConfig as RemoteConfigRepository).getIntroScreenConfig().showSwipeToNext)
        binding.tvNext.setOnSingleClickListener {
            moveToNextPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // firstOpenTracked keeps this to one event per fragment instance, although onResume runs
        // every time the page returns to the foreground.
        if (!IntroductionV2Activity.isDestroyed && !firstOpenTracked) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_2")
        }
    }

    override val viewModel: IntroductionViewModel get() = introductionViewModel
    override fun hasToolbar(): Boolean = false


    private var contextWrapper: ContextWrapper? = null
    private var hasBaseContext = false
    /**
     * Only the first call creates the wrapper and reads the fix flag; later calls leave both as
     * they are.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix flag did not set
        // hasBaseContext. Otherwise callers get the Hilt wrapper instead of the raw context.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var injected = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null


    private val componentManagerLock = Any()
    /**
     * Double-checked locking: the volatile field lets the unlocked check see a manager built on
     * another thread, and the second check inside the lock stops two threads from each creating
     * one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    /**
     * Either onAttach overload may run for one attach, so both call initContextWrapper and inject,
     * and their own guards turn repeats into no-ops.
     */
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one fails this check with its message.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    fun inject() {
        if (!injected) {
            injected = true
            // Fills the injected lazy dependencies of the base fragment.
            (this.generatedComponent() as IntroductionPage2Fragment_GeneratedInjector)
                .injectIntroductionPage2Fragment(this)
        }
    }

    companion object {
        @JvmField
        val defaultLoadingLayoutId = 0
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater inside a Hilt wrapper means that views inflated for this fragment
        // reach the fragment's component through their context.
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

}
