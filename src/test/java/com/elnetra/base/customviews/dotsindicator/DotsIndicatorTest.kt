/*
 * Checks DotsIndicator and DotsIndicatorWhite against a ViewPager2 fed by Pages, a minimal adapter
 * whose count can change. The tests cover one dot per page, selection that follows setCurrentItem,
 * and taps that move the pager only while dotsClickable is true. They also cover dot widths during
 * a scroll driven through DotsPageChangeListener.
 */
package com.elnetra.base.customviews.dotsindicator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.dotsindicator.listeners.DotsPageChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DotsIndicatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every page is a bare full-size View; count is a var so a test can change it and then call
     * notifyDataSetChanged.
     */
    private class Pages(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun theDotsFollowThePagerAndItsAdapter() {
        val pages = Pages(3)
        val pager = ViewPager2(context).apply { adapter = pages }
        val dots = DotsIndicator(context)
        dots.setViewPager(pager)
        assertEquals(3, dots.dots.size)

        pager.setCurrentItem(2, false)
        assertEquals(listOf(false, false, true), dots.dots.map { it.isSelected })

        // After notifyDataSetChanged, the dots are expected to be rebuilt to the new count of 4.
        pages.count = 4
        pages.notifyDataSetChanged()
        assertEquals(4, dots.dots.size)
    }

    @Test
    fun aTapOnAWhiteDotMovesThePagerThereUnlessTheDotsAreNotClickable() {
        val pager = ViewPager2(context).apply { adapter = Pages(3) }
        val dots = DotsIndicatorWhite(context)
        dots.setViewPager(pager)
        dots.dots[2].performClick()
        assertEquals(2, pager.currentItem)

        // With dotsClickable false, a tap on dot 0 must leave the pager on item 2.
        dots.dotsClickable = false
        dots.dots[0].performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun halfWayBetweenTwoPagesBothDotsAreHalfStretched() {
        val dots = DotsIndicatorWhite(context)
        dots.setCurrentPosition(0)
        val small = dots.dotWidth
        // The selected dot is small × widthFactor wide. With small 16 and factor 2.5, it is 40.
        val wide = (small * dots.widthFactor).toInt()
        assertEquals(wide, dots.dots[0].layoutParams.width)

        DotsPageChangeListener(dots, 1).onPageScrolled(0, 0.5f, 0)
        // At offset 0.5, both dots get (widthFactor − 1) × small × 0.5 + small; with 16 and 2.5
        // that is 1.5 × 16 × 0.5 + 16 = 28.
        val half = ((dots.widthFactor - 1f) * small * 0.5f + small).toInt()
        assertEquals(half, dots.dots[0].layoutParams.width)
        assertEquals(half, dots.dots[1].layoutParams.width)
        // Dot 2 takes no part in this scroll and keeps the base width.
        assertEquals(small.toInt(), dots.dots[2].layoutParams.width)
    }
}
