/*
 * Binds the uninstall screen. bind walks a fixed id array, looks each id up among the root's
 * children and throws a NullPointerException with the id's resource name at the first miss. The
 * found views are then cast by index into the constructor, which keeps them in final fields, and
 * getRoot returns the ConstraintLayout root.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featurefirst.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_uninstall; UninstallViewBinder binds it.
 */
public final class FragmentUninstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnGoToHome;

  @NonNull
  public final MaterialTextView btnImageScan;

  @NonNull
  public final MaterialTextView btnNotUninstall;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final MaterialTextView tvUninstall;

  public FragmentUninstallBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnGoToHome, @NonNull MaterialTextView btnImageScan, @NonNull MaterialTextView btnNotUninstall, @NonNull AppCompatImageView imgBack, @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull MaterialTextView tvUninstall) {
    this.rootView = rootView;
    this.btnGoToHome = btnGoToHome;
    this.btnImageScan = btnImageScan;
    this.btnNotUninstall = btnNotUninstall;
    this.imgBack = imgBack;
    this.layoutBannerNative = layoutBannerNative;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Every view is required; a missing one throws with its id's name. */
  @NonNull
  public static FragmentUninstallBinding bind(@NonNull View rootView) {
    // The array order is the constructor's parameter order: views[i] is cast to the i-th
    // parameter's type, so reordering the ids without the casts breaks the typing.
    int[] ids = {R.id.btn_go_to_home, R.id.btn_image_scan, R.id.btn_not_uninstall, R.id.img_back, R.id.layout_banner_native, R.id.tv_uninstall};
    View[] views = new View[ids.length];
    // Six ids give six lookups, and the loop stops at the first null, so only that id is reported.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Index 3 is the back icon, the only AppCompatImageView, and index 4 is the ad container. A
    // view of the wrong class fails here with a ClassCastException, after all lookups have
    // succeeded.
    return new FragmentUninstallBinding((ConstraintLayout) rootView, (MaterialTextView) views[0], (MaterialTextView) views[1], (MaterialTextView) views[2], (AppCompatImageView) views[3], (BannerNativeContainerLayout) views[4], (MaterialTextView) views[5]);
  }
}
