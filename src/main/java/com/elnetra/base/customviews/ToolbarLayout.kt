package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.google.android.material.textview.MaterialTextView

/**
 * A screen's top bar: a left (back) icon, the title and a right icon. The title is taken from
 * android:text, the right icon from android:drawableEnd; without one the right icon stays hidden.
 */
class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val ivLeft: AppCompatImageView

    val tvTitle: MaterialTextView

    val ivRight: AppCompatImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflated into this layout, so the three views are its children and the lookups below
        // find them.
        LayoutInflater.from(context).inflate(LayoutIds.layout_toolbar, this)
        ivLeft = findViewById(ViewIds.iv_left)
        tvTitle = findViewById(ViewIds.tv_title)
        ivRight = findViewById(ViewIds.iv_right)
        // The index read below follows this array: 0 is text, 1 is drawableEnd.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.drawableEnd))
        // Null without android:text, which leaves the title empty.
        tvTitle.text = a.getText(0)
        // Only a screen that handles the right icon names one (the result's settings, the player's home).
        a.getDrawable(1)?.let { ivRight.setImageDrawable(it); ivRight.visibility = VISIBLE }
        // Returns the typed array to its pool; it must not be read after this.
        a.recycle()
    }
}
