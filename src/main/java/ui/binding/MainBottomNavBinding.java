package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView;

/**
 * Holds the main screen views: a pager, five bottom navigation items, an icon, a banner ad and a
 * title.
 */
public final class MainBottomNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerNativeContainerLayout bannerAd;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ItemBottomNavigationView navFifth;

  @NonNull
  public final ItemBottomNavigationView navFirst;

  @NonNull
  public final ItemBottomNavigationView navFourth;

  @NonNull
  public final ItemBottomNavigationView navSecond;

  @NonNull
  public final ItemBottomNavigationView navThird;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialTextView title;

  /**
   * Arguments run pager, the five navigation items from first to fifth, icon, banner and title;
   * swapping two same-typed items compiles but binds the wrong views.
   */
  public MainBottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull ItemBottomNavigationView navFirst, @NonNull ItemBottomNavigationView navSecond,
      @NonNull ItemBottomNavigationView navThird, @NonNull ItemBottomNavigationView navFourth,
      @NonNull ItemBottomNavigationView navFifth, @NonNull AppCompatImageView icon,
      @NonNull BannerNativeContainerLayout bannerAd, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.pager = pager;
    this.navFirst = navFirst;
    this.navSecond = navSecond;
    this.navThird = navThird;
    this.navFourth = navFourth;
    this.navFifth = navFifth;
    this.icon = icon;
    this.bannerAd = bannerAd;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
