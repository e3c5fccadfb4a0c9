/*
 * Keeps a LinearLayoutCompat root and its two text views together as final fields, so callers
 * reach them without lookups; getRoot hands back the root as a plain View.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CompatTextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  /**
   * Arguments are stored exactly as given, with no null checks.
   */
  public CompatTextPairBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
