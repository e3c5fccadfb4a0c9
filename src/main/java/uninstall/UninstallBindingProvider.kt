package uninstall

import android.app.Activity
import databinding.UninstallBinding

/**
 * The uninstall screen's lazy values; kind 0 inflates its layout.
 */
class UninstallBindingProvider(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Any {
    /** The screen asks only for kind 0, its binding. */
    override fun invoke(): Any = UninstallBinding.inflate(activity.layoutInflater)
}
