/*
 * Binds a LinearLayoutCompat holding a banner container, a TabLayout and a ViewPager2. bind looks
 * up the three children in that order and throws an exception naming the first one absent.
 * Otherwise it casts the root and builds the binding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BannerNativeContainerLayout bannerAd;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * tabs comes before pager here, the reverse of the field order; bind passes them in this
   * parameter order.
   */
  public TabPagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerNativeContainerLayout bannerAd, @NonNull TabLayout tabs,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the failed one. If the banner is
    // present but tab_layout is not, the error names tab_layout and view_pager is never searched.
    missingId: {
      id = ViewIds.layout_banner_native_inline;
      BannerNativeContainerLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new TabPagerBinding((LinearLayoutCompat) rootView, bannerAd, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
