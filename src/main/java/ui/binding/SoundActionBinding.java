/*
 * Groups a LinearLayout row with an icon, a title and an action button as final fields and returns
 * the row as the binding root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SoundActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters run icon, title, button, unlike the field declaration order, so callers passing
   * them positionally must keep this sequence.
   */
  public SoundActionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView title, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
