/*
 * Groups the uninstall reason screen's views under a ConstraintLayout root that getRoot returns:
 * the cancel and uninstall texts, the back icon and the native ad container. The constructor is
 * the only way in, and it sets each final field once.
 */
package com.elnetra.featurefirst.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_reason_uninstall; UninstallBindingFunction binds it.
 */
public final class FragmentReasonUninstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnUninstall;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  /**
   * Takes views that were already looked up; nothing here checks them, so the NonNull annotations
   * are a promise made by the caller.
   */
  public FragmentReasonUninstallBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnCancel, @NonNull MaterialTextView btnUninstall, @NonNull AppCompatImageView imgBack, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUninstall = btnUninstall;
    this.imgBack = imgBack;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
