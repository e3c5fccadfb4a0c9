package com.elnetra.featuremain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.customview.ItemBelleVioView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for one breed detail section: the ItemBelleVioView as root, with its title and text.
 */
public final class ItemBelleVioBinding implements ViewBinding {
  @NonNull
  public final ItemBelleVioView rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvContent;

  public ItemBelleVioBinding(@NonNull ItemBelleVioView rootView, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The section view itself is the root, because the merged layout adds no root of its own.
    return rootView;
  }

  /** The layout is a merge: its title and text are inflated into the given section view. */
  @NonNull
  public static ItemBelleVioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ItemBelleVioView parent) {
    // The two-argument inflate attaches to a non-null parent, so the title and text become
    // children of the section view.
    inflater.inflate(R.layout.item_belle_vio, parent);
    MaterialTextView tvTitle = ViewBindings.findChildViewById(parent, R.id.tv_belle_vio_title);
    MaterialTextView tvContent = ViewBindings.findChildViewById(parent, R.id.tv_belle_vio_content);
    // The section view is the parent the views were merged into, so it also serves as this
    // binding's root.
    return new ItemBelleVioBinding(parent, tvTitle, tvContent);
  }
}
