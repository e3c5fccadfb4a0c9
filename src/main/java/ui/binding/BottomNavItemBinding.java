/*
 * Binds the icon and label of a single bottom navigation item whose root is the item view itself.
 * inflate puts the item layout's children straight into the given parent, and bind then finds both
 * children by ID beneath that parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.google.android.material.textview.MaterialTextView;
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView;

public final class BottomNavItemBinding implements ViewBinding {
  @NonNull
  public final ItemBottomNavigationView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView label;

  public BottomNavItemBinding(@NonNull ItemBottomNavigationView rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its icon and label are inflated into the given item view.
   */
  @NonNull
  public static BottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored and bind searches parent instead. parent must be an
    // ItemBottomNavigationView, or the cast in bind throws ClassCastException.
    inflater.inflate(LayoutIds.item_bottom_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomNavItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched when a break happens. With iv_icon found and tv_label
    // missing, the exception names tv_label.
    missingId: {
      id = ViewIds.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new BottomNavItemBinding((ItemBottomNavigationView) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
