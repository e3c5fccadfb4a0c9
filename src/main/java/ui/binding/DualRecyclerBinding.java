/*
 * Binds a layout made of a single RecyclerView, which serves as both the root and listFirst, so
 * the two fields are always the same object.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listFirst;

  public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.listFirst = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualRecyclerBinding bind(@NonNull View rootView) {
    // Only a null view is rejected explicitly, with the message "rootView"; a non-null view of
    // another type fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView list = (RecyclerView) rootView;
    return new DualRecyclerBinding(list, list);
  }
}
