package app.practice

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells the practices list which rows are the same practice (by id) and which changed.
 */
class ItemCallback : DiffUtil.ItemCallback<PracticeItem>() {
    override fun areItemsTheSame(oldItem: PracticeItem, newItem: PracticeItem) = oldItem.id == newItem.id

    /**
     * Data-class equality covers isUnlocked, so unlocking a practice redraws its row.
     */
    override fun areContentsTheSame(oldItem: PracticeItem, newItem: PracticeItem) = oldItem == newItem
}
