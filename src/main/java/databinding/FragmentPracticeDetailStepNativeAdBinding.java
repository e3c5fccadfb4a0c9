/*
 * Wraps the ad page of the step pager: a scrolling root and the one native ad container inside it,
 * both handed in through the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

/**
 * Binding for fragment_practice_detail_step_native_ad (the ad page of the step pager);
 * practice.PracticeDetailStepNativeAdBinder looks the view up.
 */
public final class FragmentPracticeDetailStepNativeAdBinding implements ViewBinding {
  /**
   * The root is private, so callers reach it only through getRoot, which gives it back as a plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  public FragmentPracticeDetailStepNativeAdBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
