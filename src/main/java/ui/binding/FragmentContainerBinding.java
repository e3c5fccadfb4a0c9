/*
 * Inflates the activity_home layout, whose root must be a FragmentContainerView, and wraps that
 * root. Both inflate overloads end in bind, which only checks for null and casts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and its XML layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout root; attaching is done
    // by addView instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentContainerBinding((FragmentContainerView) rootView);
  }
}
