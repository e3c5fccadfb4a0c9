package tabs

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.elnetra.featuremain.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import android.view.LayoutInflater

/**
 * The dog and cat tabs of the sounds screen (kind 5) and of the templates screen (any other kind):
 * position 0 gets the dog title and icon, and every other position gets the cat ones.
 */
class TabStrategy(private val target: Fragment, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The mediator calls this once per tab position. With more than two pages, every page after
     * the first gets the cat title and icon.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab view is inflated with no parent because setCustomView attaches it to the tab.
        val inflate = LayoutInflater.from(target.requireContext()).inflate(R.layout.item_tab_sound, null)
        tab.setCustomView(inflate)
        val tabTitle = inflate.findViewById<MaterialTextView>(R.id.tv_tab_sound)
        val tabIcon = inflate.findViewById<AppCompatImageView>(R.id.iv_tab_sound)
        tabTitle.setText(if (position == 0) target.getString(R.string.all_dog) else target.getString(R.string.all_cat))
        tabIcon.setImageResource(if (position == 0) R.drawable.ic_translate_dog_selector else R.drawable.ic_translate_cat_selector)
    }
}

/** The templates screen's tabs. */
fun TabConfigStrategy(target: Fragment) = TabStrategy(target, 0)
