/*
 * Runs one of three breeds-screen actions chosen by mode. Mode 0 returns the integer resource
 * practices_grid_columns, mode 1 clears the search text, and any other mode launches
 * OpenConnectionSettingsCoroutine in the fragment's lifecycle scope.
 */
package bellevio

import app.resources.AnimationDurationIds
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ui.binding.FragmentBreedsBinding

class BreedsFragmentAction(private val owner: BreedsFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            BreedsFragment.kProperties
            owner.resources.getInteger(AnimationDurationIds.practices_grid_columns)
        }
        1 -> {
            BreedsFragment.kProperties
            (owner.binding as FragmentBreedsBinding).edSearch.setText("")
        }
        else -> {
            BreedsFragment.kProperties
            owner.lifecycleScope.launch(block = OpenConnectionSettingsCoroutine(owner, null))
            Unit
        }
    }
}
