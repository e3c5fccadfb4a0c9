package app.sounds

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Rows are the same item when their ids match, and unchanged when they are equal. */
class SoundDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both casts throw if a row is not a SoundItem.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as SoundItem).id == (newItem as SoundItem).id

    /**
     * The lint check is suppressed because the items are typed as Any; each row's own equals
     * decides.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
