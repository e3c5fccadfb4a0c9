/*
 * Binds the first page of introduction v2. bind looks up six child views by id in a fixed order
 * and stops at the first missing one with a NullPointerException naming it. Each found view goes
 * to the constructor, which stores it in a final field, and the root is cast to ConstraintLayout.
 * missing builds the exception text from the resource name.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.base.customviews.dotsindicator.DotsIndicator;
import com.elnetra.featurefirst.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_introduction_v2 (introduction v2, page 1).
 */
public final class FragmentIntroductionV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView ivIntroduction;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final MaterialTextView tvNext;

  @NonNull
  public final MaterialTextView tvNextHighlight;

  /**
   * Stores each view as passed; bind supplies them only after its null checks.
   */
  public FragmentIntroductionV2Binding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatImageView ivIntroduction, @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull LinearLayoutCompat layoutContent, @NonNull MaterialTextView tvNext, @NonNull MaterialTextView tvNextHighlight) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivIntroduction = ivIntroduction;
    this.layoutBannerNative = layoutBannerNative;
    this.layoutContent = layoutContent;
    this.tvNext = tvNext;
    this.tvNextHighlight = tvNextHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated fragment_introduction_v2; a missing view throws, naming its id. */
  @NonNull
  public static FragmentIntroductionV2Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.dots_indicator;
    // findChildViewById searches the root's children by id, and its generic result is cast at this
    // assignment, so a view of another class under this id fails with a ClassCastException rather
    // than the null check.
    DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
    if (dotsIndicator == null) {
      throw missing(rootView, id);
    }
    id = R.id.iv_introduction;
    AppCompatImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
    if (ivIntroduction == null) {
      throw missing(rootView, id);
    }
    id = R.id.layout_banner_native;
    BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
    if (layoutBannerNative == null) {
      throw missing(rootView, id);
    }
    id = R.id.layout_content;
    LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
    if (layoutContent == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_next;
    MaterialTextView tvNext = ViewBindings.findChildViewById(rootView, id);
    if (tvNext == null) {
      throw missing(rootView, id);
    }
    // tv_next_highlight is checked last, so it is reported only when all five earlier views exist.
    id = R.id.tv_next_highlight;
    MaterialTextView tvNextHighlight = ViewBindings.findChildViewById(rootView, id);
    if (tvNextHighlight == null) {
      throw missing(rootView, id);
    }
    // Casting rootView to ConstraintLayout throws a ClassCastException if the layout's root is
    // another type; the arguments follow the constructor's parameter order.
    return new FragmentIntroductionV2Binding((ConstraintLayout) rootView, dotsIndicator, ivIntroduction, layoutBannerNative, layoutContent, tvNext, tvNextHighlight);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName gives the full name, so for example a message ends in id/tv_next.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
