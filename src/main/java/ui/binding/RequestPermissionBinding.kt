/*
 * Holds the permission screen's two cards and their switches, the cancel icon, the ad container
 * and the continue label. @JvmField exposes each one as a plain public field, so Java callers read
 * it directly without a getter.
 */
package ui.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout

/** Binding for the permission screen (fragment_request_permission); ui.permission.RequestPermissionBinder binds it. */
class RequestPermissionBinding(
    private val root: LinearLayoutCompat,
    @JvmField val cvNotification: CardView,
    @JvmField val cvRecording: CardView,
    @JvmField val ivCancel: AppCompatImageView,
    @JvmField val layoutBannerNative: BannerNativeContainerLayout,
    @JvmField val swNotification: SwitchCompat,
    @JvmField val swRecording: SwitchCompat,
    @JvmField val tvContinue: TextView,
) : ViewBinding {
    /**
     * Returns the stored LinearLayoutCompat widened to View; callers that need the layout type
     * must cast it.
     */
    override fun getRoot(): View = root
}
