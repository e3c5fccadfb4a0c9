/*
 * Packs several PermissionFragment actions into one function object chosen by id, returning Any so
 * one type covers both the parent-fragment lookup and the actions that return Unit.
 */
package ui.permission

import app.permission.PermissionChecker
import app.permission.micro.MicroPermission
import app.permission.micro.NotificationPermission

class FragmentLambda(private val owner: PermissionFragment, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            // id 0 yields the parent fragment; requireParentFragment throws IllegalStateException
            // when this fragment has no parent.
            0 -> {
                owner.requireParentFragment()
            }
            1, 2 -> {
                owner.resetScreen()
                Unit
            }
            // ids 3 and 5 request MicroPermission only when it is not yet granted, so an already
            // granted permission brings no prompt.
            3 -> {
                if (!PermissionChecker.isGranted(owner.requireActivity(), MicroPermission)) {
                    owner.requestPermission(MicroPermission)
                }
                Unit
            }
            4 -> {
                if (!PermissionChecker.isGranted(owner.requireActivity(), NotificationPermission)) {
                    owner.requestPermission(NotificationPermission)
                }
                Unit
            }
            5 -> {
                if (!PermissionChecker.isGranted(owner.requireActivity(), MicroPermission)) {
                    owner.requestPermission(MicroPermission)
                }
                Unit
            }
            else -> {
                // ids 4, anything above 5 and any negative id land here and request
                // NotificationPermission only when it is missing.
                if (!PermissionChecker.isGranted(owner.requireActivity(), NotificationPermission)) {
                    owner.requestPermission(NotificationPermission)
                }
                Unit
            }
        }
    }
}
