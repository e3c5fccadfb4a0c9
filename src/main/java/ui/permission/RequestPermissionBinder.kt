/*
 * Turns an inflated permission-request view into a RequestPermissionBinding by casting the root to
 * LinearLayoutCompat and finding each card, switch, cancel icon, banner container and continue
 * view by id.
 */
package ui.permission

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.ViewIds
import ui.binding.RequestPermissionBinding

object RequestPermissionBinder : Binder<RequestPermissionBinding> {
    override fun invoke(v: View): RequestPermissionBinding {
        // Lookups run in argument order and the first missing id returns badId's result, so a
        // binding is built only when all seven child views exist; a root of another type throws
        // ClassCastException.
        return RequestPermissionBinding(
            root = v as LinearLayoutCompat,
            cvNotification = v.findViewById(ViewIds.cv_notification) ?: return badId(v, ViewIds.cv_notification),
            cvRecording = v.findViewById(ViewIds.cv_recording) ?: return badId(v, ViewIds.cv_recording),
            ivCancel = v.findViewById(ViewIds.ivCancel) ?: return badId(v, ViewIds.ivCancel),
            layoutBannerNative = v.findViewById(ViewIds.layout_banner_native) ?: return badId(
                v,
                ViewIds.layout_banner_native
            ),
            swNotification = v.findViewById(ViewIds.sw_notification) ?: return badId(v, ViewIds.sw_notification),
            swRecording = v.findViewById(ViewIds.sw_recording) ?: return badId(v, ViewIds.sw_recording),
            tvContinue = v.findViewById(ViewIds.tv_continue) ?: return badId(v, ViewIds.tv_continue),
        )
    }
}
