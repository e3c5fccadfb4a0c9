package com.elnetra.featuremain.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ui.binding.BottomNavItemBinding

/**
 * One item of the main screen's bottom navigation: an icon over a label, both taken from
 * android:src and android:text. A selected item shows both in the selected colour.
 */
class ItemBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The property is declared above init, so its lazy delegate exists when init first reads it.
     * That first read inflates the item.
     */
    private val binding: BottomNavItemBinding by lazy { createBinding(this) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        // TypedArray indices follow this array's order: 0 is src, 1 is text. An unset attribute
        // reads as null.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        binding.icon.setImageDrawable(a.getDrawable(0))
        binding.label.text = a.getText(1)
        a.recycle()
    }

    companion object {
        fun createBinding(view: ItemBottomNavigationView): BottomNavItemBinding =
            BottomNavItemBinding.inflate(LayoutInflater.from(view.context), view)
    }
}
