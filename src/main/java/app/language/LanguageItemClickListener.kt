/*
 * Handles a tap on one language row by first calling the adapter's onLanguageClick hook. If the
 * row is not already enabled, it clears the first enabled item in currentList and redraws that row
 * through a payload update. It then marks the tapped row selected directly on its binding and sets
 * its item enabled, without notifying the adapter.
 */
package app.language

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.feature.R
import app.feature.databinding.ItemSupportedLanguageV2Binding

class LanguageItemClickListener(
    private val adapter: LanguageAdapter,
    private val item: Language,
    private val binding: ItemSupportedLanguageV2Binding,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onLanguageClick?.invoke()
        // Tapping the row that is already enabled only fires the callback.
        if (!item.enabled) {
            val indexToUpdate =
                adapter.currentList.indexOfFirst { language ->
                    language.enabled
                }
            if (indexToUpdate >= 0) {
                // The flag is changed on the shared Language object, so later binds of that
                // position read the new state.
                adapter.currentList[indexToUpdate].run {
                    enabled = false
                }
                adapter.notifyItemChanged(indexToUpdate, LanguageAdapter.PAYLOAD_UPDATE_FILE_NAME)
            }

            binding.root.isSelected = true
            binding.tvPrimary.isSelected = true
            binding.tvSecondary.isSelected = true
            item.enabled = true
            try {
                val typeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.inter_semibold)
                binding.tvPrimary.typeface = typeface
            } catch (e: Exception) {
                // A missing font keeps the current typeface.
            }
        }
    }
}
