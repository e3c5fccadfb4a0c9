package app.screens

import app.mainflow.event.MainHostFragment
import transition.TransitionType

/** Opens [fragment] in the host's container, as [BaseScreenFragment.replaceChildFragment] does. */
fun MainHostFragment.replaceChildFragment(fragment: BaseFragment<*>, transition: TransitionType) =
    BaseScreenFragment.replaceChildFragment(this, fragment, transition)
