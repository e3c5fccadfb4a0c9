/*
 * Holds the root and the one required image of an inflated introduction page; bind throws with the
 * resource name when the image is absent and casts the root to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnetra.featurefirst.R;

/**
 * Binding for fragment_introduction_page_three (introduction v1, page 3): the image.
 */
public final class PageThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  public PageThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated fragment_introduction_page_three; a missing view throws, naming its id. */
  @NonNull
  public static PageThreeBinding bind(@NonNull View rootView) {
    int id;
    // Same id as page one's image; findChildViewById searches only inside this root, so the two
    // pages do not clash.
    id = R.id.iv_introduction;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw missing(rootView, id);
    }
    // Reached only when the image was found.
    return new PageThreeBinding((LinearLayout) rootView, imageView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
