/*
 * Lets any Context ask PermissionChecker whether the given MainAction is granted.
 */
package util

import android.content.Context
import app.permission.PermissionChecker
import app.permission.micro.MainAction

fun Context.hasPermission(p: MainAction): Boolean = PermissionChecker.isGranted(this, p)
