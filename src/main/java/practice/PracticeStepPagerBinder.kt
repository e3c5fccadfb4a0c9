/*
 * Turns an inflated practice-step view into a PracticeStepBinding by casting the root to
 * LinearLayoutCompat and finding each child view by id.
 */
package practice

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.ViewIds
import ui.binding.PracticeStepBinding

object PracticeStepPagerBinder : Binder<PracticeStepBinding> {
    override fun invoke(v: View): PracticeStepBinding {
        // Lookups run in argument order, and the first missing id returns badId's result at once,
        // so no binding is built with a missing view; a root that is not a LinearLayoutCompat
        // throws ClassCastException.
        return PracticeStepBinding(
            root = v as LinearLayoutCompat,
            btClicker = v.findViewById(ViewIds.bt_clicker) ?: return badId(v, ViewIds.bt_clicker),
            dotsIndicator = v.findViewById(ViewIds.dots_indicator) ?: return badId(v, ViewIds.dots_indicator),
            layoutBannerNative = v.findViewById(ViewIds.layout_banner_native) ?: return badId(v, ViewIds.layout_banner_native),
            toolbarLayout = v.findViewById(ViewIds.toolbar_layout) ?: return badId(v, ViewIds.toolbar_layout),
            viewPager2 = v.findViewById(ViewIds.view_pager2) ?: return badId(v, ViewIds.view_pager2),
        )
    }
}
