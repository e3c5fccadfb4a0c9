/*
 * A zero-argument callback whose kind selects its action: 0 starts the network retry coroutine, 1
 * returns the parent fragment, and any other kind reports whether the unlock ad place is not
 * blocked.
 */
package app.rewards

import androidx.lifecycle.lifecycleScope
import app.ads2.AdmobManager
import kotlinx.coroutines.launch

class RewardFragmentProvider(
    private val kind: Int,
    private val owner: SoundsFragment
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            owner.lifecycleScope.launch { owner.networkSettingsCoroutine() }
            Unit
        }
        1 -> {
            owner.requireParentFragment()
        }
        else -> {
            !(owner.adController as AdmobManager).isAdBlocked("action_unlock_template")
        }
    }
}
