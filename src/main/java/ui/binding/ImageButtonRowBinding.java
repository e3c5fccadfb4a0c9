/*
 * Holds a LinearLayout row together with its image and button views and returns the row from
 * getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The icon comes before the button here, the reverse of the field order, so positional callers
   * must follow this parameter order.
   */
  public ImageButtonRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
