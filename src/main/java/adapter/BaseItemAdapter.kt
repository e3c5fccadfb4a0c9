package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import images.ImageLoader

/**
 * A list adapter over a differ: subclasses make a binding per view type and fill it per item.
 */
abstract class BaseItemAdapter(
    val binder: ImageLoader,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : RecyclerView.Adapter<ViewHolderWrapper>() {

    /**
     * The differ computes diffs off the main thread and dispatches updates to this adapter, so
     * read items only through differ.currentList.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    abstract fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun onBind(binding: ViewBinding, item: Any, holder: ViewHolderWrapper)

    /**
     * Each list is compared with the previous one; resubmitting the same list instance is ignored.
     */
    fun submitItems(items: List<Any>) {
        differ.submitList(items)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderWrapper =
        ViewHolderWrapper(onCreateBinding(parent, viewType))

    override fun onBindViewHolder(holder: ViewHolderWrapper, position: Int) {
        onBind(holder.binding, differ.currentList[position], holder)
    }
}

/** A view holder for one binding. */
class ViewHolderWrapper(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
