/*
 * Gives the micro-permission types names in this package and checks a set of permissions together.
 * The all check stops at the first permission not held and is true for an empty array.
 */
package permissions

import android.content.Context
import app.permission.micro.MainAction
import app.permission.micro.MicroPermission
import app.permission.micro.NextEvent
import app.permission.micro.PermissionHost
import permission.PermissionUtils

typealias AudioPermission = MicroPermission
typealias NotificationPermission = NextEvent
typealias PermissionState = MainAction
typealias PermissionCallbacks = PermissionHost

/** Whether every one of [permissions] is held. */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
    permissions.all { PermissionUtils.isGranted(context, it) }
