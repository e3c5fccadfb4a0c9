/*
 * Binds PracticeItem rows from an item layout. A row click goes to clickListener, the ad badge
 * depends on lock state and selectionEnabled, and the icon is loaded with Glide.
 */
package app.practice

import app.ui.adapter.BaseListAdapter
import app.ui.adapter.BaseViewHolder as BindingViewHolder
import app.ui.config.AdapterConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.databinding.ItemPracticeBinding
import images.ImageLoader
import viewutils.bindClick as onClick
import viewutils.bindVisibility as visible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PracticeAdapter(imageLoader: ImageLoader, display: DiffUtil.ItemCallback<PracticeItem>) :
    BaseListAdapter<PracticeItem, ItemPracticeBinding>(AdapterConfig(), display) {

    /**
     * Set from outside; while it is null, row clicks do nothing.
     */
    var clickListener: PracticeFragmentAction? = null
    var selectionEnabled: Boolean = false

    override fun onBindBinding(
        viewBinding: ItemPracticeBinding,
        data: PracticeItem,
        holder: BindingViewHolder<ItemPracticeBinding>
    ) {
        viewBinding.run {
            root.onClick { clickListener?.invoke(data) }
            // The badge shows only for a locked item while selection is enabled; a locked item
            // with selectionEnabled false stays hidden.
            ivVideoAds.visible(data.isUnlocked.not() && selectionEnabled)
            tvName.setText(data.titleRes)
        }

        // The image request is tied to the image view and caches every form of the resource on
        // disk.
        Glide.with(viewBinding.ivPhoto)
            .load(data.iconRes)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.ivPhoto)
    }

    override fun onCreateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemPracticeBinding {
        return ItemPracticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The row id comes from the item's own id rather than its position.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }
}
