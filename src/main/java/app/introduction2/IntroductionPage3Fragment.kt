/*
 * Shows the last introduction page and carries Hilt's fragment wiring. setupViews marks the third
 * dot, loads the page background through Glide and sends the get-started button to moveToHome.
 * onResume logs a first-open event once per instance. Attaching wraps the context, lazily builds a
 * component manager under a lock and injects the fragment once. getContext, the view-model factory
 * and the layout inflater then route through that wrapper or component.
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
import app.extensions.setOnSingleClickListener
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Page3Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class IntroductionPage3Fragment : BaseScreenFragment<FragmentIntroductionV2Page3Binding>(
    R.layout.fragment_introduction_v2_page_3
), GeneratedComponentManager<Any> {
    override val bindingInflater get() = IntroductionPage3Binder

    private val introductionViewModel by activityViewModels<IntroductionViewModel>()
    override val adMode: PageType = PageType.NONE

    override val loadingLayoutId = R.layout.layout_loading_view_transparent

    private var firstOpenTracked = false

    override fun setupViews() {
        // Index 2 marks this page among the dots, matching the page_3 event logged on resume.
        binding.dotsIndicator.setCurrentPosition(2)
        // Glide.with(this) ties the load to this fragment's lifecycle. It puts the centre-cropped
        // drawable into ivIntroduction, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        Glide.with(this)
            .load(R.drawable.bg_introduction_page_three)
            .centerCrop()
            .dontAnimate().diskCacheStrategy(
                com.bumptech.glide.load.engine.DiskCacheStrategy.ALL
            )
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(binding.ivIntroduction)
        binding.tvGetStarted.setOnSingleClickListener {
            moveToHome()
        }
    }

    override fun onResume() {
        super.onResume()
        // firstOpenTracked stops a second event when the page resumes again, and nothing is logged
        // while the activity's isDestroyed flag is set.
        if (!IntroductionV2Activity.isDestroyed && !firstOpenTracked) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_3")
        }
    }

    override val viewModel: IntroductionViewModel get() = introductionViewModel
    override fun hasToolbar(): Boolean = false


    private var contextWrapper: ContextWrapper? = null
    private var hasBaseContext = false
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix flag did not set
        // hasBaseContext. In every other case the Hilt wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper!!
    }

    /**
     * Hilt's factory wraps the default one, so view models created through this fragment's own
     * factory can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var injected = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null


    private val componentManagerLock = Any()
    /**
     * The volatile field makes a manager built on one thread visible to others, and the check
     * inside the lock prevents a second manager from being created.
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
     * Both onAttach overloads may run for one attach; the guards in initContextWrapper and inject
     * turn the repeat into a no-op.
     */
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A wrapper left from an earlier attach must point at this same activity, otherwise the
        // state check fails.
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
            (this.generatedComponent() as IntroductionPage3Fragment_GeneratedInjector)
                .injectIntroductionPage3Fragment(this)
        }
    }

    companion object {
        @JvmField
        val defaultLoadingLayoutId = 0
    }

    /**
     * The inflater is cloned inside a Hilt wrapper so that views inflated for this fragment
     * resolve the component through their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

}
