/*
 * Tells DiffUtil that every old and new pair is the same item, so rows match by position, and
 * contents count as unchanged when the language codes are equal.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil

class LanguageItemDiffCallback : DiffUtil.ItemCallback<Language>() {

    override fun areItemsTheSame(
        oldItem: Language,
        newItem: Language,
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: Language,
        newItem: Language,
    ): Boolean = oldItem.code == newItem.code
}
