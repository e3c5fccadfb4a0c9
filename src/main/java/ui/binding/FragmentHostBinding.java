/*
 * Wraps an already-inflated FragmentContainerView as the binding root. bind rejects null with the
 * message "rootView" and throws ClassCastException for any other view type.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentHostBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentHostBinding((FragmentContainerView) rootView);
  }
}
