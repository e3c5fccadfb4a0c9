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
import ui.binding.FragmentMainPagerBinding
import views.ViewLookup

/**
 * Builds the binding from an inflated fragment_main_pager root, which is cast to ConstraintLayout,
 * so any other root type throws ClassCastException.
 */
val MainPagerBindingFactory: (View) -> FragmentMainPagerBinding = { view ->
  fun missingView(id: Int) =
          NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

  // Required to exist, but not kept in the binding.
  ViewLookup.findChildViewById(ViewIds.bottom_navigation_view, view) as LinearLayoutCompat?
          ?: throw missingView(ViewIds.bottom_navigation_view)
  val home_pager = ViewLookup.findChildViewById(ViewIds.home_pager, view) as ViewPager2?
          ?: throw missingView(ViewIds.home_pager)
  val ibnv_breeds = ViewLookup.findChildViewById(ViewIds.ibnv_breeds, view) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_breeds)
  val ibnv_practices = ViewLookup.findChildViewById(ViewIds.ibnv_practices, view) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_practices)
  val ibnv_sounds = ViewLookup.findChildViewById(ViewIds.ibnv_sounds, view) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_sounds)
  val ibnv_template = ViewLookup.findChildViewById(ViewIds.ibnv_template, view) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_template)
  val ibnv_translator = ViewLookup.findChildViewById(ViewIds.ibnv_translator, view) as ItemBottomNavigationView?
          ?: throw missingView(ViewIds.ibnv_translator)
  val iv_setting = ViewLookup.findChildViewById(ViewIds.iv_setting, view) as AppCompatImageView?
          ?: throw missingView(ViewIds.iv_setting)
  val layout_banner_native = ViewLookup.findChildViewById(ViewIds.layout_banner_native, view) as BannerNativeContainerLayout?
          ?: throw missingView(ViewIds.layout_banner_native)
  val tv_title = ViewLookup.findChildViewById(ViewIds.tv_title, view) as MaterialTextView?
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
