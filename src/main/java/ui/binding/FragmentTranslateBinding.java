/*
 * Stores the translator tab's scroll root, its inline ad container and the four direction tiles as
 * typed fields. Nothing is looked up here, so whoever builds it must pass views already found in
 * fragment_translate.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_translate: the inline banner and the four direction tiles of the
 * translator tab.
 */
public final class FragmentTranslateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNativeInline;

  @NonNull
  public final ShapeableImageView layoutCatToHuman;

  @NonNull
  public final ShapeableImageView layoutDogToHuman;

  @NonNull
  public final ShapeableImageView layoutHumanToCat;

  @NonNull
  public final ShapeableImageView layoutHumanToDog;

  /**
   * The four tiles share the ShapeableImageView type, so the compiler cannot catch a swap. Passing
   * the human-to-dog view in the layoutCatToHuman slot compiles, and code reading layoutCatToHuman
   * then acts on the human-to-dog tile.
   */
  public FragmentTranslateBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerNativeContainerLayout layoutBannerNativeInline,
      @NonNull ShapeableImageView layoutCatToHuman, @NonNull ShapeableImageView layoutDogToHuman,
      @NonNull ShapeableImageView layoutHumanToCat, @NonNull ShapeableImageView layoutHumanToDog) {
    this.rootView = rootView;
    this.layoutBannerNativeInline = layoutBannerNativeInline;
    this.layoutCatToHuman = layoutCatToHuman;
    this.layoutDogToHuman = layoutDogToHuman;
    this.layoutHumanToCat = layoutHumanToCat;
    this.layoutHumanToDog = layoutHumanToDog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
