/*
 * Handles ad events for UninstallFragment by type code: 0 renders the anchored banner, 1 passes
 * interstitial state to handleUiResource, and any other code opens UninstallReasonFragment. The
 * type 1 branch chains a fresh type 2 handler as its onSuccess callback. So the reason screen
 * opens only through that callback, or through a direct call with another code.
 */
package ui.onboarding

import ads.AdShowResource as ButtonResource
import ads.AdUiResource as NativeResource
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.elnetra.featurefirst.R
import navigation.applyTransition as applyScreenAnimation
import transition.TransitionType as ScreenType

class UninstallUiEventHandler(private val type: Int, private val owner: UninstallFragment) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val c = this.owner
        when (type) {
            0 -> {
                // Throws ClassCastException if the flow emits anything other than a
                // NativeResource.
                val uiResource = p1 as NativeResource

                val bannerNativeLayout = c.binding.layoutBannerNative
                c.showBannerAd(
                    layoutBannerNative = bannerNativeLayout,
                    uiResource = uiResource,
                    bannerPlaceId = "uninstall_anchored_bottom",
                )

                return Unit
            }

            1 -> {
                val uiResource = p1 as ButtonResource
                // The success value forwarded to the type 2 handler must be an Int or null, or
                // that branch's cast throws.
                c.handleUiResource(
                    uiResource = uiResource,
                    bannerPlaceId = "action_uninstall",
                    onSuccess = {
                        UninstallUiEventHandler(2, c).invoke(it)
                    },
                )
                return Unit
            }

            else -> {
                // The ad's reward amount, or null when no ad was shown. The value is otherwise unused.
                p1 as Int?
                val parentFragmentManager = c.parentFragmentManager
                val fragment = UninstallReasonFragment()
                // The class name is both the fragment tag and the back-stack name, so the lookup
                // and pop below find entries added here.
                val name = UninstallReasonFragment::class.java.name
                // Drop an earlier copy of the reason screen before adding it again.
                if (parentFragmentManager.findFragmentByTag(name) != null) {
                    // An inclusive pop removes that entry and every entry above it. For example, a
                    // stack A, reason, B becomes A, so only one reason screen remains after the
                    // replace.
                    parentFragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                // allowStateLoss lets the commit run even after state is saved, where a plain
                // commit would throw.
                parentFragmentManager.commit(allowStateLoss = true) {
                    applyScreenAnimation(ScreenType.DETAIL)
                    setReorderingAllowed(true)
                    // replace removes the fragments in uninstall_container before adding this one,
                    // and the back-stack entry lets a pop restore them.
                    replace(
                        R.id.uninstall_container,
                        fragment,
                        name,
                    )
                    addToBackStack(name)
                }
                return Unit
            }
        }
    }
}
