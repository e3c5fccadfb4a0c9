/*
 * Stops the permission screen's switches from staying on without their permission: a switch turned
 * on while its permission is not granted is switched back off.
 */
package ui.permission

import android.widget.CompoundButton
import app.permission.PermissionChecker
import app.permission.micro.MicroPermission
import app.permission.micro.NotificationPermission
import com.google.android.material.chip.Chip

/**
 * id picks the switch: 0 checks recording against MicroPermission, 1 checks notifications against
 * NotificationPermission, and any other id does nothing; for 0 and 1 the owner must be a
 * PermissionFragment.
 */
class CheckChangeListener(private val owner: Any, private val id: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (id) {
            0 -> {
                val owner = owner as PermissionFragment
                if (!PermissionChecker.isGranted(owner.requireActivity(), MicroPermission)
                    && isChecked
                ) {
                    // Unchecking fires this listener again with isChecked false, which fails the
                    // condition, so the reset does not loop.
                    owner.binding.swRecording.isChecked = false
                }
            }
            1 -> {
                val owner = owner as PermissionFragment
                if (!PermissionChecker.isGranted(owner.requireActivity(),
                        NotificationPermission) && isChecked
                ) {
                    owner.binding.swNotification.isChecked = false
                }
            }

            else -> {}
        }
    }
}
