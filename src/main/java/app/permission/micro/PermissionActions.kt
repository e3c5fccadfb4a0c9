/*
 * Bundles the host's permission actions into one callable, chosen by an integer code. Code 0 opens
 * this app's details page in system settings through the host launcher. Codes 1 to 3 each register
 * an activity-result launcher on the host fragment, wire it to a PermissionResultCallback and
 * return it. Any other code calls host.requestPermission. Codes that do not register anything
 * return Unit.
 */
package app.permission.micro

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

class PermissionActions(private val host: PermissionHost, private val action: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                val intent = Intent().apply {
                    this.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    data = Uri.fromParts("package", host.fragment.requireContext().packageName, null)
                }
                host.launcher.value.launch(intent)
            }
            1 -> {
                // Codes map to callback actions as follows: 1 to 1 (returning from settings), 2 to
                // 0 (the main request) and 3 to 2.
                val _value = host.fragment.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    PermissionResultCallback(host, 1)
                )
                return _value
            }
            2 -> {
                val _value = host.fragment.registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    PermissionResultCallback(host, 0)
                )
                return _value
            }
            3 -> {
                val _value = host.fragment.registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    PermissionResultCallback(host, 2)
                )
                return _value
            }
            else -> host.requestPermission()
        }
        return Unit
    }
}
