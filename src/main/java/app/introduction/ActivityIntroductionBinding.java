/*
 * Holds the four views of the introduction screen: the page pager, the bottom banner container and
 * the next and skip labels. inflate builds the layout without a parent and passes its root to
 * bind. bind checks each id in turn and throws, through missing, at the first view it cannot find,
 * so a returned binding has every field set. The constructor and rootView are public here, so
 * callers can also build or read it directly.
 */
package app.introduction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featurefirst.R;

/**
 * Binding for activity_introduction: the pages, the bottom banner and the next and skip buttons.
 */
public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  public ActivityIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull TextView tvNext, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.pager = pager;
    this.layoutBannerNative = layoutBannerNative;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and gets no layout params from a
    // container, so the caller must add it to a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_introduction, null, false));
  }

  /** Binds an inflated activity_introduction; a missing view throws, naming its id. */
  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (pager, banner, next, skip), and the first absent view
    // decides the message.
    id = R.id.pager;
    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
    if (pager == null) {
      throw missing(rootView, id);
    }
    id = R.id.layout_banner_native;
    // findChildViewById is generic, so a view with this id but of another type fails with
    // ClassCastException at this assignment rather than returning null.
    BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
    if (layoutBannerNative == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_next;
    TextView tvNext = ViewBindings.findChildViewById(rootView, id);
    if (tvNext == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_skip;
    TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
    if (tvSkip == null) {
      throw missing(rootView, id);
    }
    // The cast requires the layout's root to be a ConstraintLayout.
    return new ActivityIntroductionBinding((ConstraintLayout) rootView, pager, layoutBannerNative, tvNext, tvSkip);
  }

  /**
   * Returns the exception instead of throwing it, so that bind can write throw missing(...) and
   * each branch visibly ends; the stack trace is recorded here, where the exception is created.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
