package app.introduction

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the v1 introduction pages: a plain fragment whose pages inflate their own layout.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    /** Fills the page's @Inject fields from the host activity's component, as a generated Hilt base would. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity has a generated Hilt component.
        val component = (requireActivity() as GeneratedComponentManager<*>).generatedComponent()
        // A new fragment component is built on every attach, so a reattached page is injected
        // again.
        inject(
            (component as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
                .fragmentComponentBuilder().fragment(this).build()
        )
    }

    /** Hands the page to its injector interface on the fragment component. */
    abstract fun inject(component: Any)
}

/** Page three names its base this way. */
typealias SoundItem = BaseFragment
