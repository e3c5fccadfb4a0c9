package ui.onboarding

import ads.ButtonResource
import ads.NativeResource
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.elnetra.featurefirst.R
import navigation.ScreenType
import transitions.applyScreenAnimation

/**
 * type 0 renders the native ad and 1 handles the action-ad button. Any other value opens the
 * reason screen.
 */
class UninstallUiEventHandler(private val type: Int, private val owner: UninstallFragment) :
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        val c = this.owner
        when (type) {
            0 -> {
                val uiResource = p1 as NativeResource

                val bannerNativeLayout = c.binding.layoutBannerNative
                c.showNativeAd(
                    container = bannerNativeLayout,
                    adsState = uiResource,
                    placementKey = "uninstall_anchored_bottom",
                )

                return Unit
            }

            // When the button is ready, this builds a type-2 handler, so the reason screen opens
            // after the action ad.
            1 -> {
                val uiResource = p1 as ButtonResource
                c.handleActionAd(
                    state = uiResource,
                    placementKey = "action_uninstall",
                    onButtonReady = {
                        UninstallUiEventHandler(2, c).invoke(it)
                    },
                )
                return Unit
            }

            else -> {
                // The cast fails on anything but an Int. The value is otherwise unused.
                p1 as Int
                val parentFragmentManager = c.parentFragmentManager
                val fragment = UninstallReasonFragment()
                val name = UninstallReasonFragment::class.java.name
                // Drop an earlier copy of the reason screen before adding it again.
                if (parentFragmentManager.findFragmentByTag(name) != null) {
                    // Pops by the class-name tag inclusively, so at most one reason screen stays
                    // on the stack.
                    parentFragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                // allowStateLoss lets this run after state is saved, where a plain commit would
                // throw. The transaction can then be lost on restore.
                parentFragmentManager.commit(allowStateLoss = true) {
                    applyScreenAnimation(ScreenType.DETAIL)
                    setReorderingAllowed(true)
                    replace(
                        R.id.uninstall_container,
                        fragment,
                        name,
                    )
                    // Uses the same tag as the replace, so the inclusive pop above can find this
                    // entry.
                    addToBackStack(name)
                }
                return Unit
            }
        }
    }
}
