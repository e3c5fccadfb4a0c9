/*
 * Extends ListAdapter so subclasses only create a row's binding and fill it from its item. Each
 * view holder wraps one binding, and the given item callback diffs each submitted list.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import app.ui.config.AdapterConfig

/**
 * A list adapter over view bindings: subclasses create a row's binding and fill it from its item.
 */
abstract class BaseListAdapter<T : Any, VB : ViewBinding>(
    config: AdapterConfig,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder<VB>>(diffCallback) {

    init {
        // Set in init, before any observer registers; RecyclerView throws if stable ids change
        // once observers are attached.
        setHasStableIds(config.hasStableIds)
    }

    abstract fun onCreateBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun onBindBinding(binding: VB, item: T, holder: BaseViewHolder<VB>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> =
        BaseViewHolder(onCreateBinding(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        // getItem reads ListAdapter's current list, so the item matches the position after the
        // latest diff.
        onBindBinding(holder.binding, getItem(position), holder)
    }
}
