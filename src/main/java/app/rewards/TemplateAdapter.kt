/*
 * Turns a page's item list into grid rows. getItemViewType picks 2 for an AdsTemplate and 1 for
 * anything else, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Ad
 * rows are left to the bindAd callback the fragment supplies. placeAdRow edits a copy of
 * currentList and submits it again, so ListAdapter diffs the change through TemplateDiffCallback.
 */
package app.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.AdUiResource
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.google.android.material.textview.MaterialTextView
import ui.binding.ItemSoundAdsBinding

/**
 * The grid of a templates page: a template cell (view type 1) with a lock mark while it is locked,
 * or the inline ad row (view type 2). A tap on a template goes to onItemClick.
 */
class TemplateAdapter(
    private val onItemClick: (Any?) -> Any?,
    private val bindAd: (BannerNativeContainerLayout, AdUiResource) -> Unit,
) : ListAdapter<SoundListItemManager, RecyclerView.ViewHolder>(TemplateDiffCallback()) {

    class TemplateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.iv_template)
        val lock: AppCompatImageView = view.findViewById(R.id.iv_lock)
        val label: MaterialTextView = view.findViewById(R.id.tv_template)
    }

    class AdHolder(val binding: ItemSoundAdsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The fragment's span lookup checks for 2 to give ad rows the full width, so the two values
     * must stay in step.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is AdsTemplate) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            AdHolder(ItemSoundAdsBinding.inflate(inflater, parent))
        } else {
            // attachToParent is false because RecyclerView adds the item view itself.
            TemplateHolder(inflater.inflate(R.layout.item_template, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is neither AdsTemplate nor AnimalTemplate is left unbound.
        when (val item = getItem(position)) {
            is AdsTemplate -> bindAd((holder as AdHolder).binding.bannerTop, item.uiResource)
            is AnimalTemplate -> {
                holder as TemplateHolder
                holder.image.setImageResource(item.iconRes)
                holder.label.setText(item.labelRes)
                // Both states are set on every bind, so a recycled holder never keeps the previous
                // template's lock mark.
                holder.lock.visibility = if (item.unlocked) View.GONE else View.VISIBLE
                // The listener is set again on each bind, so it captures the item now at this
                // position and not the one the holder first showed.
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }
}

/**
 * Same item by template id; an unlocked row is redrawn through notifyItemChanged, since the
 * template is changed in place.
 */
class TemplateDiffCallback : DiffUtil.ItemCallback<SoundListItemManager>() {
    override fun areItemsTheSame(oldItem: SoundListItemManager, newItem: SoundListItemManager): Boolean =
        oldItem.templateId == newItem.templateId

    override fun areContentsTheSame(oldItem: SoundListItemManager, newItem: SoundListItemManager): Boolean =
        oldItem == newItem
}

/**
 * Puts the ad row for uiResource at position of a templates page: it replaces an ad row already
 * there, else it is inserted. Nothing happens while the list is shorter than position.
 */
fun placeAdRow(adapter: TemplateAdapter, position: Int, uiResource: AdUiResource) {
    // A copy is needed because currentList is read-only, and ListAdapter ignores a submitList call
    // that passes the list it already holds.
    val items = ArrayList(adapter.currentList)
    // position equal to the size is allowed and appends the row. With 4 items, position 4 adds a
    // fifth row, while position 5 does nothing.
    if (position > items.size) return
    // With [A, B, Ad, C], position 2 swaps the ad row and the size stays 4. Position 1 inserts a
    // new row in front of B, making 5 items.
    if (position < items.size && items[position] is AdsTemplate) {
        items[position] = AdsTemplate(uiResource)
    } else {
        items.add(position, AdsTemplate(uiResource))
    }
    adapter.submitList(items)
}
