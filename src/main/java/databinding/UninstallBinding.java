/*
 * Binding for activity_uninstall, whose root view is itself the container. bind casts the root to
 * FrameLayout and stores that one view as both rootView and uninstallContainer. The constructor is
 * private, so instances come only from inflate or bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

/**
 * Binding for activity_uninstall: the root is the fragment container.
 */
public final class UninstallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout uninstallContainer;

  private UninstallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout uninstallContainer) {
    this.rootView = rootView;
    this.uninstallContainer = uninstallContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, this returns parent, and bind then casts
    // parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_uninstall, parent, attachToParent);
    return bind(root);
  }

  @NonNull
  public static UninstallBinding bind(@NonNull View rootView) {
    FrameLayout uninstallContainer = (FrameLayout) rootView;
    // The same FrameLayout is passed twice, so getRoot and uninstallContainer are one view.
    return new UninstallBinding(uninstallContainer, uninstallContainer);
  }
}
