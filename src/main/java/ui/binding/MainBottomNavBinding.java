/*
 * Binds the main screen: a ConstraintLayout root holding a pager, five bottom navigation items, a
 * settings icon, a title and a native banner container. bind checks each of ten IDs in a fixed
 * order and stops at the first one missing. Only when every lookup succeeds does it cast the root
 * and call the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ViewIds;

import com.google.android.material.textview.MaterialTextView;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView;

public final class MainBottomNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ItemBottomNavigationView ibnvTranslator;

  @NonNull
  public final ItemBottomNavigationView ibnvBreeds;

  @NonNull
  public final ItemBottomNavigationView ibnvTemplate;

  @NonNull
  public final ItemBottomNavigationView ibnvPractices;

  @NonNull
  public final ItemBottomNavigationView ibnvSounds;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The five navigation parameters are positional: navFirst through navFifth go to ibnvBreeds,
   * ibnvPractices, ibnvSounds, ibnvTemplate and ibnvTranslator, in the order bind passes them.
   * Reordering either side swaps items without any compile error.
   */
  public MainBottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull ItemBottomNavigationView navFirst, @NonNull ItemBottomNavigationView navSecond,
      @NonNull ItemBottomNavigationView navThird, @NonNull ItemBottomNavigationView navFourth,
      @NonNull ItemBottomNavigationView navFifth, @NonNull AppCompatImageView icon,
      @NonNull BannerNativeContainerLayout bannerAd, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.homePager = pager;
    this.ibnvBreeds = navFirst;
    this.ibnvPractices = navSecond;
    this.ibnvSounds = navThird;
    this.ibnvTemplate = navFourth;
    this.ibnvTranslator = navFifth;
    this.ivSetting = icon;
    this.layoutBannerNative = bannerAd;
    this.tvTitle = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child by ID (the bottom navigation row too, though it is not kept) and
   * throws if any one is absent.
   */
  @NonNull
  public static MainBottomNavBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is
    // reassigned before each lookup, so it names the view that was being searched for when the
    // jump happened.
    missingId: {
      id = ViewIds.bottom_navigation_view;
      LinearLayoutCompat bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = ViewIds.home_pager;
      // The pager is searched second, so if both the navigation row and the pager are missing,
      // only the row is reported.
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = ViewIds.ibnv_breeds;
      ItemBottomNavigationView ibnvBreeds = ViewBindings.findChildViewById(rootView, id);
      if (ibnvBreeds == null) {
        break missingId;
      }

      id = ViewIds.ibnv_practices;
      ItemBottomNavigationView ibnvPractices = ViewBindings.findChildViewById(rootView, id);
      if (ibnvPractices == null) {
        break missingId;
      }

      id = ViewIds.ibnv_sounds;
      ItemBottomNavigationView ibnvSounds = ViewBindings.findChildViewById(rootView, id);
      if (ibnvSounds == null) {
        break missingId;
      }

      id = ViewIds.ibnv_template;
      ItemBottomNavigationView ibnvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ibnvTemplate == null) {
        break missingId;
      }

      id = ViewIds.ibnv_translator;
      ItemBottomNavigationView ibnvTranslator = ViewBindings.findChildViewById(rootView, id);
      if (ibnvTranslator == null) {
        break missingId;
      }

      id = ViewIds.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = ViewIds.layout_banner_native;
      BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNative == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new MainBottomNavBinding((ConstraintLayout) rootView, homePager, ibnvBreeds,
          ibnvPractices, ibnvSounds, ibnvTemplate, ibnvTranslator, ivSetting, layoutBannerNative,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry form. For example, if iv_setting is
    // absent, id still holds ViewIds.iv_setting and the message ends with id/iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
