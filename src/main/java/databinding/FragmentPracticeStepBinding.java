/*
 * Holds the views of one practice step page: the auto-scaling photo, the next control, a circular
 * loading indicator and the description text. All of them are passed to the constructor and kept
 * as final fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ImageAutoScale;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_practice_step (one step page); practice.PracticeStepBinder looks the views up.
 */
public final class FragmentPracticeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageAutoScale photo;
  @NonNull
  public final MaterialTextView nextButton;
  @NonNull
  public final CircularProgressIndicator loadingIndicator;
  @NonNull
  public final MaterialTextView description;

  /**
   * nextButton and description share one type, so swapping those two arguments still compiles but
   * puts each text in the other's field.
   */
  public FragmentPracticeStepBinding(@NonNull LinearLayout rootView, @NonNull ImageAutoScale photo,
      @NonNull MaterialTextView nextButton, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.photo = photo;
    this.nextButton = nextButton;
    this.loadingIndicator = loadingIndicator;
    this.description = description;
  }

  /**
   * Returns the private root typed as View, so the LinearLayout type is not exposed.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
