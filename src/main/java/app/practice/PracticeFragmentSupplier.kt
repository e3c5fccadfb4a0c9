/*
 * Gives back, chosen by first, the grid column count from resources, whether the unlock action's
 * ad is blocked, or, for any other value, a coroutine launched in the fragment's lifecycle scope
 * that opens connectivity settings.
 */
package app.practice

import app.ads2.AdmobManager
import androidx.lifecycle.lifecycleScope
import com.elnetra.featuremain.R
import kotlinx.coroutines.launch

class PracticeFragmentSupplier(
    val second: PracticesFragment,
    val first: Int
) : () -> Any {
    override fun invoke(): Any {
        val fragment = second
        return when (first) {
            0 -> fragment.resources.getInteger(R.integer.practices_grid_columns)
            // The cast throws if adsManager is not an AdmobManager.
            1 -> (fragment.adsManager as AdmobManager).isAdBlocked("action_unlock_training")
            else -> {
                fragment.lifecycleScope.launch {
                    openConnectivitySettings(fragment)
                }
                // The launch runs on its own, so Unit is returned before the coroutine finishes.
                Unit
            }
        }
    }
}
