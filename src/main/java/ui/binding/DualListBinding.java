/*
 * Wraps a layout whose root is itself a RecyclerView and exposes that one view both as rootView
 * and as listSecond.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listSecond;

  public DualListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.listSecond = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is unchecked, so a view that is not a RecyclerView throws ClassCastException; after
    // it, both fields refer to the same list object.
    RecyclerView list = (RecyclerView) rootView;
    return new DualListBinding(list, list);
  }
}
