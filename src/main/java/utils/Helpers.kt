/*
 * Groups two shortcuts that callers reach through one object: a fragment view-binding delegate and
 * a permission check through PermissionChecker.
 */
package utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.viewBinding
import app.permission.PermissionChecker
import app.permission.micro.MainAction
import kotlin.properties.ReadOnlyProperty

object Helpers {
    /**
     * Returns the delegate from the app.binding viewBinding extension unchanged; bind decides how
     * the view becomes T.
     */
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.viewBinding(bind)

    fun checkPermission(context: Context, p: MainAction): Boolean = PermissionChecker.isGranted(context, p)
}
