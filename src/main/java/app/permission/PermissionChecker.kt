/*
 * Reports whether a MainAction's permission string is granted by passing it to PermissionUtils; it
 * is also available as a Context extension.
 */
package app.permission

import android.content.Context
import app.permission.micro.MainAction
import permission.PermissionUtils

object PermissionChecker {
    /** Whether the app holds [p]. */
    fun isGranted(context: Context, p: MainAction): Boolean = PermissionUtils.isGranted(context, p.permission)
}

fun Context.hasPermission(p: MainAction): Boolean = PermissionChecker.isGranted(this, p)
