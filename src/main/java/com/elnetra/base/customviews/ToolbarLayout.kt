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
 * A screen's top bar: a left (back) icon, the title and a right (settings) icon. The title is
 * taken from android:text, another right icon from android:drawableEnd.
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
        LayoutInflater.from(context).inflate(LayoutIds.layout_toolbar, this)
        ivLeft = findViewById(ViewIds.iv_left)
        tvTitle = findViewById(ViewIds.tv_title)
        ivRight = findViewById(ViewIds.iv_right)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.drawableEnd))
        tvTitle.text = a.getText(0)
        // A screen whose right icon does something other than settings names its own (the player's goes home).
        a.getDrawable(1)?.let { ivRight.setImageDrawable(it) }
        a.recycle()
    }
}
