/*
 * Routes UI events for PermissionFragment by id, casting the untyped payload to the type that id
 * expects, so a payload of the wrong type throws ClassCastException.
 */
package ui.permission

import app.uiresource.BannerUiResource
import app.uiresource.UiResource

class UiEventHandler(private val owner: PermissionFragment, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (id) {
            0 -> {
                val p = p as Int
                owner.practiceViewModel.value.setNextEvent(null)
            }
            1 -> {
                val p = p as BannerUiResource
                val layoutBannerNative = owner.binding.layoutBannerNative
                owner.showBannerAd(
                    layoutBannerNative, p, "permission_anchored_bottom"
                )
            }
            else -> {
                // Resources are passed on with a nested handler of id 0, which clears the practice
                // view model's next event.
                val p = p as UiResource<*>
                owner.handleUiResource(p,
                    "action_back_from_permission",
                    UiEventHandler(owner, 0))
            }
        }
    }
}
