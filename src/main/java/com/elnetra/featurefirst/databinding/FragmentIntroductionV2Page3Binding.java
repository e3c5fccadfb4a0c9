/*
 * Keeps the third introduction v2 page's root, dots indicator, image and get-started text as final
 * fields assigned in the constructor, with getRoot returning the root as a ConstraintLayout.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elnetra.base.customviews.dotsindicator.DotsIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_introduction_v2_page_3; IntroductionPage3Binder binds it.
 */
public final class FragmentIntroductionV2Page3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView ivIntroduction;

  @NonNull
  public final MaterialTextView tvGetStarted;

  /**
   * Assigns the arguments without checks, so whatever builds this binding must already have found
   * every view; the NonNull annotations only state that contract.
   */
  public FragmentIntroductionV2Page3Binding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatImageView ivIntroduction, @NonNull MaterialTextView tvGetStarted) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivIntroduction = ivIntroduction;
    this.tvGetStarted = tvGetStarted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
