/*
 * Binds the introduction v2 activity layout. inflate inflates it with no parent and passes the
 * root to bind, which looks up the pager by id and throws a NullPointerException naming the id if
 * it is absent. The root is cast to FrameLayout, so the layout's root must be one.
 */
package com.elnetra.featurefirst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elnetra.featurefirst.R;

/**
 * Binding for activity_introduction_v2: the pager.
 */
public final class ActivityIntroductionV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityIntroductionV2Binding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach set to false, the caller must set the returned root as content
    // itself.
    return bind(inflater.inflate(R.layout.activity_introduction_v2, null, false));
  }

  /** Binds an inflated activity_introduction_v2; a missing view throws, naming its id. */
  @NonNull
  public static ActivityIntroductionV2Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.view_pager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      throw missing(rootView, id);
    }
    return new ActivityIntroductionV2Binding((FrameLayout) rootView, viewPager);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName turns the int id into its full resource name for the message.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
