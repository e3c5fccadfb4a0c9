/*
 * Binds fragment_translate_record, the recording screen, in one pass. bind casts the root to
 * LinearLayout, then finds each child by its R.id and casts it to its field type, in declaration
 * order. All of the lookups go through find, which turns a missing id into an exception naming
 * that id. Only bind can create an instance, because the constructor is private, so every binding
 * has passed those checks.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.ui.customview.RippleBackground;
import com.google.android.material.textview.MaterialTextView;

import featuremain.R;

/**
 * Binding for fragment_translate_record: the toolbar, the from/to images and animations, the
 * microphone inside its ripple, the timer and count labels, and the bottom banner.
 */
public final class FragmentTranslateRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final AppCompatImageView ivTranslateFrom;

  @NonNull
  public final AppCompatImageView ivTranslateTo;

  @NonNull
  public final LottieAnimationView lottieTranslateFrom;

  @NonNull
  public final LottieAnimationView lottieRecording;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final AppCompatImageView ivMicrophone;

  @NonNull
  public final MaterialTextView tvTapToRecord;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final MaterialTextView tvRecordDuration;

  @NonNull
  public final MaterialTextView tvRemaining;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  /**
   * Private, so no caller can skip the lookups in bind. It only stores the views.
   */
  private FragmentTranslateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayout toolbar, @NonNull AppCompatImageView ivTranslateFrom,
      @NonNull AppCompatImageView ivTranslateTo, @NonNull LottieAnimationView lottieTranslateFrom,
      @NonNull LottieAnimationView lottieRecording, @NonNull RippleBackground rippleBackground,
      @NonNull AppCompatImageView ivMicrophone, @NonNull MaterialTextView tvTapToRecord,
      @NonNull MaterialTextView tvTimer, @NonNull MaterialTextView tvRecordDuration,
      @NonNull MaterialTextView tvRemaining, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivTranslateFrom = ivTranslateFrom;
    this.ivTranslateTo = ivTranslateTo;
    this.lottieTranslateFrom = lottieTranslateFrom;
    this.lottieRecording = lottieRecording;
    this.rippleBackground = rippleBackground;
    this.ivMicrophone = ivMicrophone;
    this.tvTapToRecord = tvTapToRecord;
    this.tvTimer = tvTimer;
    this.tvRecordDuration = tvRecordDuration;
    this.tvRemaining = tvRemaining;
    this.layoutBannerNative = layoutBannerNative;
  }

  /**
   * Returns the narrower LinearLayout type; callers of this class get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated fragment_translate_record; a missing view throws with its id name. */
  @NonNull
  public static FragmentTranslateRecordBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right. If both tv_timer and tv_remaining are absent,
    // the exception names tv_timer, the first one in this list. A root that is not a LinearLayout
    // fails the cast with a ClassCastException before any child is looked up. A child whose type
    // differs from its field fails its own cast in the same way.
    return new FragmentTranslateRecordBinding((LinearLayout) rootView,
        (ToolbarLayout) find(rootView, R.id.toolbar),
        (AppCompatImageView) find(rootView, R.id.iv_translate_from),
        (AppCompatImageView) find(rootView, R.id.iv_translate_to),
        (LottieAnimationView) find(rootView, R.id.lottie_translate_from),
        (LottieAnimationView) find(rootView, R.id.lottie_recording),
        (RippleBackground) find(rootView, R.id.ripple_background),
        (AppCompatImageView) find(rootView, R.id.iv_microphone),
        (MaterialTextView) find(rootView, R.id.tv_tap_to_record),
        (MaterialTextView) find(rootView, R.id.tv_timer),
        (MaterialTextView) find(rootView, R.id.tv_record_duration),
        (MaterialTextView) find(rootView, R.id.tv_remaining),
        (BannerNativeContainerLayout) find(rootView, R.id.layout_banner_native));
  }

  /**
   * Shared lookup that turns a null result into an exception, so every view handed to the
   * constructor is non-null.
   */
  private static View find(View rootView, int id) {
    // findChildViewById searches only among rootView's descendants, so an id that exists elsewhere
    // in the window still counts as missing.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full name, such as a package prefix followed by id/tv_remaining.
      // The error then names the layout id, not the raw integer.
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
