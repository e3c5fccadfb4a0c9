/*
 * Shows languages as selectable rows for the change-language screen, and the row whose Language is
 * enabled is drawn selected. onCreateBinding applies the look that is fixed for the adapter, and
 * onBindBinding fills in the item's data and attaches a LanguageItemClickListener. That listener
 * moves the enabled flag between the shared Language objects. It then asks for the old row to be
 * redrawn with PAYLOAD_UPDATE_FILE_NAME, which onBindViewHolder handles by clearing selection
 * only.
 */
package app.language

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ads.config.ItemLanguageBackgroundDefault
import app.ads.config.ItemLanguageBackgroundStroke
import app.ads.config.ItemLanguageBackgroundStyle
import app.feature.R
import app.feature.databinding.ItemSupportedLanguageV2Binding
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.BaseViewHolder
import app.ui.config.AdapterConfig
import app.ui.extensions.hide
import app.ui.extensions.show
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import java.util.Locale

/**
 * The flags and style given in the constructor are fixed for the adapter's lifetime and are read
 * only when view holders are created.
 */
class LanguageAdapter(
    private val activity: ChangeLanguageActivity,
    config: AdapterConfig,
    private val itemLanguageBackgroundStyle: ItemLanguageBackgroundStyle,
    private val showFlag: Boolean,
    private val isCompact: Boolean,
) : BaseListAdapter<Language, ItemSupportedLanguageV2Binding>(
    config,
    LanguageItemDiffCallback(),
) {
    /**
     * Runs on every row tap, before the listener changes any selection; when it is null the
     * callback is skipped.
     */
    var onLanguageClick: (() -> Unit)? = null

    /**
     * Applies only settings that do not depend on the item, once per view holder, so recycled rows
     * keep them across binds.
     */
    override fun onCreateBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemSupportedLanguageV2Binding {
        val viewBinding =
            ItemSupportedLanguageV2Binding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_supported_language_v2, parent, false),
            )

        // Dimensions are read as pixels and passed with COMPLEX_UNIT_PX so they are not scaled
        // twice; compact rows use 18dp text with the secondary line shown, and others use 20dp
        // with it hidden.
        if (isCompact) {
            viewBinding.tvSecondary.show()
            viewBinding.tvPrimary.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity.resources.getDimensionPixelSize(R.dimen._18dp).toFloat(),
            )
        } else {
            viewBinding.tvSecondary.hide()
            viewBinding.tvPrimary.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity.resources.getDimensionPixelSize(R.dimen._20dp).toFloat(),
            )
        }

        // The flag image and the radio button are alternatives, and exactly one of them is visible
        // per row.
        if (showFlag) {
            viewBinding.ivFlag.show()
            viewBinding.radioButton.hide()
        } else {
            viewBinding.ivFlag.hide()
            viewBinding.radioButton.show()
        }

        // Each style pairs a background with color state lists and a radio selector that react to
        // the isSelected flags set while binding.
        when (itemLanguageBackgroundStyle) {
            ItemLanguageBackgroundDefault -> {
                viewBinding.root.setBackgroundResource(R.drawable.bg_item_language)
                viewBinding.tvPrimary.setTextColor(ContextCompat.getColorStateList(activity, R.color.text_color_change_language_item))
                viewBinding.tvSecondary.setTextColor(ContextCompat.getColorStateList(activity, R.color.text_color_change_language_secondary_item))
                viewBinding.radioButton.setImageResource(R.drawable.ic_radio_button_language_selector)
            }
            ItemLanguageBackgroundStroke -> {
                viewBinding.root.setBackgroundResource(R.drawable.bg_item_language_stroke)
                viewBinding.tvPrimary.setTextColor(ContextCompat.getColorStateList(activity, R.color.text_color_change_language_item_stroke))
                viewBinding.tvSecondary.setTextColor(ContextCompat.getColorStateList(activity, R.color.text_color_change_language_secondary_item_stroke))
                viewBinding.radioButton.setImageResource(R.drawable.ic_radio_button_language_stroke_selector)
            }
        }
        return viewBinding
    }

    override fun onBindBinding(
        binding: ItemSupportedLanguageV2Binding,
        item: Language,
        holder: BaseViewHolder<ItemSupportedLanguageV2Binding>,
    ) {
        // Each row follows its language's own direction, so right-to-left languages are mirrored
        // even in a left-to-right app.
        val layoutDirection =
            if (item.direction == RightToLeft.INSTANCE) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }

        binding.run {
            // The enabled language gets the semibold face and the others get medium; a font
            // loading exception leaves the face unchanged.
            try {
                tvPrimary.typeface =
                    if (item.enabled) {
                        ResourcesCompat.getFont(activity, R.font.inter_semibold)
                    } else {
                        ResourcesCompat.getFont(activity, R.font.inter_medium)
                    }
            } catch (e: Exception) {
                // A missing font keeps the current typeface.
            }
            ivFlag.setImageResource(item.flag)
            // These selected flags drive the selector drawables and color lists chosen in
            // onCreateBinding.
            root.isSelected = item.enabled
            tvPrimary.isSelected = item.enabled
            tvSecondary.isSelected = item.enabled
            radioButton.isSelected = item.enabled
            tvPrimary.text = item.displayName
            // For example, "pt-BR" becomes Locale("pt", "BR") and "en" becomes Locale("en"). Parts
            // after the second are ignored, and the name is shown in the device's default locale.
            val split = item.code.split("-")
            tvSecondary.text =
                if (split.size > 1) {
                    Locale(split[0], split[1]).displayName
                } else {
                    Locale(item.code).displayName
                }
            root.layoutDirection = layoutDirection
            // A new listener is attached on each bind so it captures this row's current item and
            // binding.
            root.setOnClickListener(LanguageItemClickListener(this@LanguageAdapter, item, binding))
        }
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the code's hashCode, so the same code always maps to the same id.
        return currentList[position].code.hashCode().toLong()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSupportedLanguageV2Binding>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding
        // Only a first payload equal to PAYLOAD_UPDATE_FILE_NAME takes the light path, which
        // clears selection and resets the font; an empty or different payload goes through the
        // full base bind.
        if (payloads.getOrNull(0) == PAYLOAD_UPDATE_FILE_NAME) {
            binding.root.isSelected = false
            binding.tvPrimary.isSelected = false
            binding.tvSecondary.isSelected = false
            binding.radioButton.isSelected = false
            try {
                binding.tvPrimary.typeface = ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)
            } catch (e: Exception) {
                // A missing font keeps the current typeface.
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        /**
         * Sent by LanguageItemClickListener with notifyItemChanged when it deselects the
         * previously enabled row.
         */
        const val PAYLOAD_UPDATE_FILE_NAME = "PAYLOAD_UPDATE_FILE_NAME"
    }
}
