package com.elnetra.featuremain.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elnetra.featuremain.databinding.ItemBelleVioBinding

/**
 * One section of the breed detail: a title taken from android:text over the section's text.
 */
class ItemBelleVioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The property is declared above init, so its lazy delegate exists when init first reads it.
     * That first read inflates the layout.
     */
    private val binding: ItemBelleVioBinding by lazy { createBinding(this) }

    init {
        orientation = VERTICAL
        // getText(0) is null when android:text is unset, which leaves the title empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.tvTitle.text = a.getText(0)
        // The TypedArray is recycled once read and must not be used after this.
        a.recycle()
    }

    /** Shows the section's text under its title. */
    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    companion object {
        fun createBinding(view: ItemBelleVioView): ItemBelleVioBinding =
            ItemBelleVioBinding.inflate(LayoutInflater.from(view.context), view)
    }
}
