/*
 * Holds the root and the two required views of an inflated introduction page, found by id through
 * ViewBindings. bind looks up each id in turn and stops at the first absent one with the exception
 * that missing builds, so a binding exists only when every view is present. The root is cast to
 * LinearLayout, so a layout with another root type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featurefirst.R;

/**
 * Binding for fragment_introduction (introduction v1, page 1): the image and its banner.
 */
public final class PageOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  public PageOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated fragment_introduction; a missing view throws, naming its id. */
  @NonNull
  public static PageOneBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so missing can name the one that failed.
    int id;
    id = R.id.iv_introduction;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw missing(rootView, id);
    }
    id = R.id.layout_banner_native;
    BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
    if (layoutBannerNative == null) {
      throw missing(rootView, id);
    }
    return new PageOneBinding((LinearLayout) rootView, imageView, layoutBannerNative);
  }

  /**
   * getResourceName turns the numeric id into its resource name for the message.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
