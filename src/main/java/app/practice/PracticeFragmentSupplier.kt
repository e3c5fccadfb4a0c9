package app.practice

import admanager.AdManager
import androidx.lifecycle.lifecycleScope
import com.elnetra.featuremain.R
import kotlinx.coroutines.launch

class PracticeFragmentSupplier(
    val second: PracticesFragment,
    val first: Int
) : () -> Any {
    /**
     * The value 0 gives the grid column count, and 1 reports that unlocking is required when the
     * unlock action is disabled.
     */
    override fun invoke(): Any {
        val fragment = second
        return when (first) {
            0 -> fragment.resources.getInteger(R.integer.practices_grid_columns)
            1 -> !(fragment.adManager() as AdManager).isActionEnabled("action_unlock_training")
            else -> {
                // Any other value starts the delayed connectivity check in the fragment's
                // lifecycle scope.
                fragment.lifecycleScope.launch {
                    openConnectivitySettings(fragment)
                }
                Unit
            }
        }
    }
}
