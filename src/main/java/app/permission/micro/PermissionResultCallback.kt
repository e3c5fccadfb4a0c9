/*
 * Reacts to permission results for the host, with the action code choosing the branch. Action 1
 * runs after a return from settings: it checks host.permission again, if it is set, and reports
 * the result through permissionGranted. Action 0 handles the main request. A grant resets
 * microDenialCount and reports PermissionEvent. A denial raises that count and shows
 * DenyMicroPermissionDialog, whose settings button runs PermissionActions code 4, which calls
 * host.requestPermission. Any other action updates denialCount and reports NextEvent.
 */
package app.permission.micro

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import utils.Helpers

class PermissionResultCallback<T>(private val host: PermissionHost, private val action: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (action) {
            1 -> {
                result as ActivityResult
                host.permission?.let { p ->
                    host.permissionGranted.invoke(p, Helpers.checkPermission(host.fragment.requireContext(), p))
                }
            }
            0 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // continueAfterGrant runs only on API 33 or later while denialCount is 0 or 1.
                    // For example, a denialCount of 2 skips it.
                    if (Build.VERSION.SDK_INT >= 33 && host.preferences.denialCount < 2) {
                        host.continueAfterGrant()
                    }
                    host.fragment.lifecycleScope.launch { ResetDenialCount(host)() }
                    host.permissionGranted.invoke(PermissionEvent, isGranted)
                } else {
                    host.fragment.lifecycleScope.launch { IncrementDenialCount(host)() }
                    DenyMicroPermissionDialog().apply {
                        onSettingsClick = PermissionActions(this@PermissionResultCallback.host, 4)
                    }.show(host.fragment.childFragmentManager, DenyMicroPermissionDialog::class.java.name)
                }
            }
            else -> {
                val isGranted = result as Boolean
                host.fragment.lifecycleScope.launch { SetDenialCount(host, isGranted)() }
                host.permissionGranted.invoke(NextEvent, isGranted)
            }
        }
    }
}
