/*
 * Handles the deny dialog's clicks: action 0 invokes onSettingsClick if it is set and then
 * dismisses, and any other action only dismisses.
 */
package app.permission.micro

import android.view.View

class DialogClickListener(private val dialog: DenyMicroPermissionDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.onSettingsClick?.invoke()
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
