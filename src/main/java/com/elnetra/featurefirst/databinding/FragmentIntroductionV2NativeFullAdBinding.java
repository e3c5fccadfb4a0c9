/*
 * Binds the full-screen native ad fragment's layout. bind finds the one native ad container among
 * the root's children and throws a NullPointerException naming its id if it is absent; otherwise
 * it wraps the root, cast to FrameLayout, together with the container. getRoot returns that
 * FrameLayout.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featurefirst.R;

/**
 * Binding for fragment_introduction_v2_native_full_ad: the full-screen native ad slot.
 */
public final class FragmentIntroductionV2NativeFullAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  public FragmentIntroductionV2NativeFullAdBinding(@NonNull FrameLayout rootView, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated fragment_introduction_v2_native_full_ad; a missing view throws, naming its id. */
  @NonNull
  public static FragmentIntroductionV2NativeFullAdBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.layout_banner_native;
    // The lookup searches below the root, not the root itself, so the container must be a
    // descendant of the FrameLayout.
    BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
    if (layoutBannerNative == null) {
      throw missing(rootView, id);
    }
    return new FragmentIntroductionV2NativeFullAdBinding((FrameLayout) rootView, layoutBannerNative);
  }

  private static NullPointerException missing(View rootView, int id) {
    // Resolves the int id to its resource name so the message says which view is absent.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
