/*
 * Hosts the uninstall screen. It inflates its binding lazily, uses it as the content view, and
 * places a single UninstallFragment in uninstall_container with a back-stack entry tagged with the
 * fragment's class name. The overridden members give the Hilt base class its view model, layout
 * id, toolbar flag and content view.
 */
package com.elnetra.featurefirst.uninstall

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import databinding.UninstallBinding
import resources.R
import uninstall.UninstallBindingProvider
import ui.onboarding.UninstallFragment
import ui.onboarding.UninstallViewModel

@AndroidEntryPoint
class UninstallActivity : Hilt_UninstallActivity<UninstallViewModel>() {
    override val viewModel: UninstallViewModel by viewModels()

    override val layoutResId: Int = R.layout.activity_uninstall

    override val showsToolbar: Boolean = true

    /**
     * inflateContentView and onCreate share this one binding, so both set the same root view.
     */
    private val viewBindingLazy by lazy(LazyThreadSafetyMode.NONE) { UninstallBindingProvider(this, 0)() as UninstallBinding }

    override fun inflateContentView(): View {
        setContentView(viewBindingLazy.root)
        return viewBindingLazy.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBindingLazy.root)
        val fragmentManager = supportFragmentManager
        val containerId = R.id.uninstall_container
        val fragment = UninstallFragment()
        val tag = UninstallFragment::class.java.name
        // Drop an existing instance from the back stack before adding a new one
        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // allowStateLoss lets the commit run even after state is saved, at the cost of losing it
        // on restore. Using the same tag for replace and the back stack lets the inclusive pop
        // above find it.
        fragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(containerId, fragment, tag)
            addToBackStack(tag)
        }
    }
}
