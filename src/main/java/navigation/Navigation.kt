/*
 * Two extension helpers. One sets a fragment transaction's four animations (enter, exit, pop
 * enter, pop exit) from the transition type. The other launches a coroutine on the IO dispatcher.
 */
package navigation

import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import transition.TransitionType

/** Sets the transaction's animations for the transition. */
fun FragmentTransaction.applyTransition(type: TransitionType): FragmentTransaction = when (type) {
    // Detail fades both ways, when the screen is added and when it is popped.
    TransitionType.DETAIL -> setCustomAnimations(
        android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
    )
    // Modal slides the new screen in from the left and, on pop, slides it out to the right, while
    // the screen beneath fades.
    TransitionType.MODAL -> setCustomAnimations(
        android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right
    )
}

/** Runs block off the main thread, in this scope. */
fun CoroutineScope.launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)
