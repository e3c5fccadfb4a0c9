/*
 * Holds the second introduction page's root, illustration, native ad container and title. Each is
 * set once through the constructor and read as a public final field.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

/**
 * Binding for fragment_introduction_page_two (introduction v1, page 2); PageTwoViewBinder binds it.
 */
public final class IntroductionPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIntroduction;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final AppCompatTextView tvIntroductionTitle;

  /**
   * The image, the ad container and the title each have a different type, so passing them in the
   * wrong order fails to compile.
   */
  public IntroductionPageBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivIntroduction, @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull AppCompatTextView tvIntroductionTitle) {
    this.rootView = rootView;
    this.ivIntroduction = ivIntroduction;
    this.layoutBannerNative = layoutBannerNative;
    this.tvIntroductionTitle = tvIntroductionTitle;
  }

  /**
   * Returns the same object as the public rootView field, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
