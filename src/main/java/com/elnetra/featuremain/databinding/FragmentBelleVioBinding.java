/*
 * Holds typed references to the breed detail screen's views: the toolbar, the photo, two texts,
 * eight ItemBelleVioView sections and two ad containers. bind looks up each id under the root in
 * one fixed order and collects the hits in an array. It then hands the array to the constructor,
 * which casts each slot by its position. The id list in bind and the slot indices in the
 * constructor must stay in the same order, since nothing else ties a view to its field.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.customview.ItemBelleVioView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_breed_detail; BelleVioBinder binds it.
 */
public final class FragmentBelleVioBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final MaterialTextView tvCharacteristic;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final ItemBelleVioView layoutLifespan;

  @NonNull
  public final ItemBelleVioView layoutTemperament;

  @NonNull
  public final ItemBelleVioView layoutForWhom;

  @NonNull
  public final ItemBelleVioView layoutAdvantages;

  @NonNull
  public final ItemBelleVioView layoutDifficulties;

  @NonNull
  public final ItemBelleVioView layoutAllowFoods;

  @NonNull
  public final ItemBelleVioView layoutRestrictedFoods;

  @NonNull
  public final ItemBelleVioView layoutFunnyFact;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNativeInline;

  /**
   * views must hold at least 14 entries in bind's id order; a slot holding the wrong view type
   * throws ClassCastException here, and a shorter array throws ArrayIndexOutOfBoundsException.
   */
  public FragmentBelleVioBinding(@NonNull LinearLayoutCompat rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.toolbarLayout = (ToolbarLayout) views[0];
    this.ivPhoto = (AppCompatImageView) views[1];
    this.tvCharacteristic = (MaterialTextView) views[2];
    this.tvDescription = (MaterialTextView) views[3];
    this.layoutLifespan = (ItemBelleVioView) views[4];
    this.layoutTemperament = (ItemBelleVioView) views[5];
    this.layoutForWhom = (ItemBelleVioView) views[6];
    this.layoutAdvantages = (ItemBelleVioView) views[7];
    this.layoutDifficulties = (ItemBelleVioView) views[8];
    this.layoutAllowFoods = (ItemBelleVioView) views[9];
    this.layoutRestrictedFoods = (ItemBelleVioView) views[10];
    this.layoutFunnyFact = (ItemBelleVioView) views[11];
    // Slot 12 is the bottom banner container and slot 13 the inline one, matching the last two ids
    // in bind.
    this.layoutBannerNative = (BannerNativeContainerLayout) views[12];
    this.layoutBannerNativeInline = (BannerNativeContainerLayout) views[13];
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /** Every view is required; a missing one throws with its id's name. */
  @NonNull
  public static FragmentBelleVioBinding bind(@NonNull View rootView) {
    // Position i in this array must match views[i] in the constructor; for example
    // R.id.layout_lifespan is fifth, so it lands in views[4] and becomes layoutLifespan.
    int[] ids = {R.id.toolbar_layout, R.id.iv_photo, R.id.tv_characteristic, R.id.tv_description,
        R.id.layout_lifespan, R.id.layout_temperament, R.id.layout_for_whom, R.id.layout_advantages,
        R.id.layout_difficulties, R.id.layout_allow_foods, R.id.layout_restricted_foods,
        R.id.layout_funny_fact, R.id.layout_banner_native, R.id.layout_banner_native_inline};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches below rootView, so the root itself is not matched against these
      // ids.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first id that is not found, so only that one view is named even
        // when several are absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The layout's root must be a LinearLayoutCompat; any other root type throws
    // ClassCastException here.
    return new FragmentBelleVioBinding((LinearLayoutCompat) rootView, views);
  }
}
