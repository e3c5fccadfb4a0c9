package com.elnetra.base.customviews.dotsindicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.dotsindicator.listeners.DotsAdapterObserver
import app.dotsindicator.listeners.DotsPageChangeListener
import com.elnetra.base.R
import practice.PracticeStepClickListener

/**
 * A row of dots, one a page; the selected dot is [widthFactor] times as wide. Attached to a
 * ViewPager2 it follows the pager (DotsPageChangeListener) and its adapter (DotsAdapterObserver);
 * else it shows [dotCount] dots and [setCurrentPosition] selects one.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    val dots = ArrayList<ImageView>()

    @JvmField
    var selectedPosition = 0

    @JvmField
    val dotWidth: Float = 8 * resources.displayMetrics.density

    @JvmField
    val widthFactor = 2.5f

    /** Whether a tap on a dot moves the pager there (practice.PracticeStepClickListener). */
    var dotsClickable = true

    private var attachedPager: ViewPager2? = null

    /** The pager the dots follow, once [setViewPager] has attached one. */
    val viewPager: ViewPager2? get() = attachedPager

    /** The dots shown while no pager is attached. */
    var dotCount = 3

    /** The dot's look, selected or not (a state list). */
    open val dotDrawable: Int get() = R.drawable.bg_dot_indicator

    /** The listener kind (DotsPageChangeListener, DotsAdapterObserver) of this indicator. */
    open val mode: Int get() = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // No pager yet, so dotCount dots are shown.
        refreshDots()
    }

    fun setViewPager(pager: ViewPager2) {
        attachedPager = pager
        // Only an adapter already set on the pager gets the observer; one set later is not
        // followed.
        pager.adapter?.registerAdapterDataObserver(DotsAdapterObserver(this, mode))
        pager.registerOnPageChangeCallback(DotsPageChangeListener(this, mode))
        // From now on the pager gives the count and the selected page.
        refreshDots()
    }

    /** Builds one dot a page, then selects the pager's page. */
    fun refreshDots() {
        removeAllViews()
        dots.clear()
        // The adapter's item count wins over dotCount, so an empty adapter shows no dots.
        val count = viewPager?.adapter?.itemCount ?: dotCount
        // Half a dot on each side, so neighbouring dots are one dot width apart.
        val margin = (dotWidth / 2).toInt()
        for (index in 0 until count) {
            val dot = ImageView(context)
            dot.setImageResource(dotDrawable)
            dot.scaleType = ImageView.ScaleType.FIT_XY
            dot.layoutParams = LayoutParams(dotWidth.toInt(), dotWidth.toInt()).apply {
                setMargins(margin, 0, margin, 0)
            }
            // A tap on a dot moves the pager to its page (mode 2, or 3 for the white dots).
            dot.setOnClickListener(PracticeStepClickListener(index, 2 + mode, this))
            dots.add(dot)
            addView(dot)
        }
        // Clamped, so an old selection past the new count lands on the last dot. With no dots,
        // nothing is selected.
        if (count > 0) setCurrentPosition((viewPager?.currentItem ?: selectedPosition).coerceIn(0, count - 1))
    }

    fun setCurrentPosition(position: Int) {
        // A position outside the range leaves every dot unselected and at plain width.
        dots.forEachIndexed { index, dot ->
            dot.isSelected = index == position
            // Reassigned so the layout is requested again with the new width.
            dot.layoutParams = dot.layoutParams.apply {
                width = if (index == position) (dotWidth * widthFactor).toInt() else dotWidth.toInt()
            }
        }
        // Kept so a rebuild without a pager restores the same dot.
        selectedPosition = position
    }

    fun selectDot(position: Int) = setCurrentPosition(position)
}
