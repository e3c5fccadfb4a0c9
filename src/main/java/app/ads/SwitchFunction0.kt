/*
 * Runs one of three builders chosen by id: 0 builds a LoadingView's content, 1 wraps a
 * ContextHolder's context, and any other id builds an ads helper.
 */
package app.ads

import app.ads2.AdmobManager
import adtools.createAdsHelper
import com.elnetra.base.customviews.LoadingView
import core.ContextDependency
import core.ContextHolder

class SwitchFunction0(
    val target: Any,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> LoadingView.createContent(target as LoadingView)
            1 -> ContextDependency((target as ContextHolder).context)
            else -> createAdsHelper((target as AdmobManager).context)
        }
    }
}
