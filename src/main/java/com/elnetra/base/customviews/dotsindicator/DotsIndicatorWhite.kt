/*
 * Keeps DotsIndicator as it is except for the white dot drawable and listener mode 1.
 */
package com.elnetra.base.customviews.dotsindicator

import android.content.Context
import android.util.AttributeSet
import com.elnetra.base.R

/**
 * The dots indicator in white, for dark backgrounds.
 */
class DotsIndicatorWhite @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DotsIndicator(context, attrs) {

    override val dotDrawable: Int get() = R.drawable.bg_dot_indicator_white

    /**
     * Mode 1 makes each dot's click kind 2 + 1 = 3.
     */
    override val mode: Int get() = 1
}
