/*
 * Gives typed access to the views of the fragment_splash layout. bind finds four children, throws
 * NullPointerException if any is absent, and casts the root to LinearLayout. The one progress
 * indicator is stored in both progressIndicator and progressBar, so the two names always refer to
 * the same view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featurefirst.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for fragment_splash: the icon, the loading spinner, the progress bar (read as
 * progressBar and as progressIndicator) and the bottom banner.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Not a separate view: the constructor assigns it the same object as progressIndicator.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final BannerNativeContainerLayout banner;

  public SplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ProgressBar loadingView, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull BannerNativeContainerLayout banner) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.loadingView = loadingView;
    this.progressIndicator = progressIndicator;
    // Because both fields hold one object, a change made through either name, such as visibility
    // or progress, shows in the other.
    this.progressBar = progressIndicator;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
    BannerNativeContainerLayout banner = ViewBindings.findChildViewById(rootView, R.id.banner);
    // All four lookups finish before this single check, and the message does not say which view
    // was absent.
    if (ivIcon == null || loadingView == null || progress == null || banner == null) {
      throw new NullPointerException("Missing required view in fragment_splash");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new SplashBinding((LinearLayout) rootView, ivIcon, loadingView, progress, banner);
  }
}
