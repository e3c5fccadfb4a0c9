/*
 * Wraps the root FrameLayout of the layout_splash_loading_view layout. inflate passes parent and
 * attachToParent unchanged to LayoutInflater and hands the returned view to bind, which casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetra.featurefirst.R;

/**
 * Binding for layout_splash_loading_view: the root only.
 */
public final class SplashLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SplashLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is non-null, LayoutInflater returns parent rather
    // than the layout root, so bind then casts parent to FrameLayout.
    View root = inflater.inflate(R.layout.layout_splash_loading_view, parent, attachToParent);
    return bind(root);
  }

  @NonNull
  public static SplashLoadingBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a FrameLayout.
    return new SplashLoadingBinding((FrameLayout) rootView);
  }
}
