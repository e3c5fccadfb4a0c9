/*
 * Builds the main-pager binding from an inflated layout root by finding each required child by id,
 * casting it to its view type and handing the views to the binding constructor together with the
 * root. Lookups run in a fixed order, and the first absent view aborts with a NullPointerException
 * naming its resource. A view that exists but has another type, or a root that is not a
 * ConstraintLayout, fails with ClassCastException instead. The bottom navigation container is
 * checked for presence only, so removing it from the layout breaks binding even though nothing
 * uses it afterwards.
 */
package app.mainpager

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.resources.ViewIds
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView
import ui.binding.MainBottomNavBinding as FragmentMainPagerBinding
import androidx.viewbinding.ViewBindings

val MainPagerBindingFactory: (View) -> FragmentMainPagerBinding = { view ->
  fun missingView(id: Int) =
          NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

  // Required to exist, but not kept in the binding.
  ViewBindings.findChildViewById<View>(view, ViewIds.bottom_navigation_view) as LinearLayoutCompat?
          ?: throw missingView(ViewIds.bottom_navigation_view)
  val home_pager = ViewBindings.findChildViewById<View>(view, ViewIds.home_pager) as ViewPager2?
          ?: throw missingView(ViewIds.home_pager)
  val ibnv_breeds = ViewBindings.findChildViewById<View>(view, ViewIds.ibnv_breeds) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_breeds)
  val ibnv_practices = ViewBindings.findChildViewById<View>(view, ViewIds.ibnv_practices) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_practices)
  val ibnv_sounds = ViewBindings.findChildViewById<View>(view, ViewIds.ibnv_sounds) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_sounds)
  val ibnv_template = ViewBindings.findChildViewById<View>(view, ViewIds.ibnv_template) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_template)
  val ibnv_translator = ViewBindings.findChildViewById<View>(view, ViewIds.ibnv_translator) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_translator)
  val iv_setting = ViewBindings.findChildViewById<View>(view, ViewIds.iv_setting) as AppCompatImageView?
          ?: throw missingView(ViewIds.iv_setting)
  val layout_banner_native = ViewBindings.findChildViewById<View>(view, ViewIds.layout_banner_native) as BannerNativeContainerLayout?
          ?: throw missingView(ViewIds.layout_banner_native)
  val tv_title = ViewBindings.findChildViewById<View>(view, ViewIds.tv_title) as MaterialTextView?
          ?: throw missingView(ViewIds.tv_title)
  FragmentMainPagerBinding(
          view as ConstraintLayout,
          home_pager,
          ibnv_breeds,
          ibnv_practices,
          ibnv_sounds,
          ibnv_template,
          ibnv_translator,
          iv_setting,
          layout_banner_native,
          tv_title,
  )
}
