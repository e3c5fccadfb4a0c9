/*
 * Holds a NestedScrollView root and one banner container inside it. It performs no lookups, so
 * both views come from the caller, and getRoot returns the scroll view.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

public final class ScrollBannerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BannerNativeContainerLayout bannerAd;

  public ScrollBannerBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerNativeContainerLayout bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
