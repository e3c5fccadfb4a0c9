/*
 * Holds the photo, the video-ad marker and the name views of one practice grid cell. inflate
 * inflates item_practice, attached to the parent if asked, and passes the result to bind. bind
 * looks up the three views in turn and builds the binding through the private constructor.
 */
package com.elnetra.featuremain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.SquareImageView;
import com.elnetra.featuremain.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for item_practice: one cell of the practices grid.
 */
public final class ItemPracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final SquareImageView ivPhoto;
  @NonNull
  public final AppCompatImageView ivVideoAds;
  @NonNull
  public final MaterialTextView tvName;

  /**
   * Private, so instances come only from bind.
   */
  private ItemPracticeBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView ivPhoto,
      @NonNull AppCompatImageView ivVideoAds, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivVideoAds = ivVideoAds;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice, parent, attachToParent);
    return bind(root);
  }

  @NonNull
  public static ItemPracticeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's id,
    // and the error thrown after the nested checks names it.
    int id = R.id.iv_photo;
    SquareImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
    if (ivPhoto != null) {
      id = R.id.iv_video_ads;
      AppCompatImageView ivVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAds != null) {
        id = R.id.tv_name;
        MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
          // The cast needs the cell's root to be a FrameLayout.
          return new ItemPracticeBinding((FrameLayout) rootView, ivPhoto, ivVideoAds, tvName);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
