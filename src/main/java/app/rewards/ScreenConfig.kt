package app.rewards

import android.view.View
import ui.binding.TabPagerBinding

/** Binds the templates pager's layout. */
object ScreenConfig : (View) -> TabPagerBinding {
    /**
     * Maps an already inflated root view to its binding; it does not inflate anything.
     */
    override fun invoke(v: View): TabPagerBinding = TabPagerBinding.bind(v)
}
