package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView;

/**
 * Binding for one bottom navigation item: the item view as root, with its icon and label.
 */
public final class BottomNavItemBinding implements ViewBinding {
  @NonNull
  public final ItemBottomNavigationView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView label;

  /**
   * Each item built by the main screen binding owns one of these icon and label pairs.
   */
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
}
