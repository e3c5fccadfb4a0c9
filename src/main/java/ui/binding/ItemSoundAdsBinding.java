/*
 * Inflates the item_sound_ads layout, whose root is a banner container, and exposes that single
 * view twice, as rootView and as bannerTop. Only inflate creates the binding; there is no bind
 * method.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

public final class ItemSoundAdsBinding implements ViewBinding {
  @NonNull
  public final BannerNativeContainerLayout rootView;

  @NonNull
  public final BannerNativeContainerLayout bannerTop;

  public ItemSoundAdsBinding(@NonNull BannerNativeContainerLayout rootView,
      @NonNull BannerNativeContainerLayout bannerTop) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
  }

  @NonNull
  public static ItemSoundAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Because attach is false, the inflated root is returned rather than parent, and the caller
    // adds it later; a null parent is accepted.
    View root = inflater.inflate(LayoutIds.item_sound_ads, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The inflated root is the banner container itself.
    BannerNativeContainerLayout bannerTop = (BannerNativeContainerLayout) root;
    return new ItemSoundAdsBinding(bannerTop, bannerTop);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
