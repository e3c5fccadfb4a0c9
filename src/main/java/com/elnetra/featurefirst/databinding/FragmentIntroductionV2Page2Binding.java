/*
 * Holds the views of the second introduction v2 page: its root, dots indicator, swipe-to-next row
 * and next text. All are set once in the constructor and exposed as final fields, and getRoot
 * narrows the return type to ConstraintLayout.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elnetra.base.customviews.dotsindicator.DotsIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_introduction_v2_page_2; IntroductionPage2Binder binds it.
 */
public final class FragmentIntroductionV2Page2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayoutCompat layoutSwipeToNext;

  @NonNull
  public final MaterialTextView tvNext;

  /**
   * No lookup or null check happens here; the NonNull annotations leave it to callers to pass
   * views they have found.
   */
  public FragmentIntroductionV2Page2Binding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayoutCompat layoutSwipeToNext, @NonNull MaterialTextView tvNext) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.layoutSwipeToNext = layoutSwipeToNext;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
