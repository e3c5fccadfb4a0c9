/*
 * Inflates and binds the fragment_translate_result layout: a LinearLayoutCompat root plus eighteen
 * child views, including two banner containers, two result panels, a slider, a Lottie animation
 * and five text views. Both inflate overloads end in bind, which searches each child by ID in a
 * fixed order and throws a NullPointerException naming the first one absent. Only when all
 * eighteen are found does it cast the root and call the constructor, whose parameter order matches
 * the lookup order but not the field declaration order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.elnetra.base.customviews.SquareImageView;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

public final class TranslateProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * bannerBottom and bannerInline share a type and differ only by the ID they were found under,
   * layout_banner_native_bottom versus layout_banner_native_inline.
   */
  @NonNull
  public final BannerNativeContainerLayout bannerBottom;

  @NonNull
  public final BannerNativeContainerLayout bannerInline;

  @NonNull
  public final MaterialCardView layoutSoundNow;

  @NonNull
  public final MaterialCardView layoutTranslateAgain;

  /**
   * This view is found under iv_downloading even though it is a progress indicator. A view of
   * another type under that ID throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayoutCompat resultDog;

  @NonNull
  public final ConstraintLayout resultHuman;

  @NonNull
  public final SquareImageView thumbnail;

  @NonNull
  public final AppCompatImageView translateIcon;

  @NonNull
  public final MaterialTextView countdownText;

  @NonNull
  public final MaterialTextView dogResultText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView fileNameText;

  @NonNull
  public final MaterialTextView soundNowText;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ToolbarLayout toolbar;

  /**
   * There are nineteen positional parameters, in an order unlike the fields, and bind passes them
   * in exactly this order. Several share a type: the two banners, the two cards, the two
   * AppCompatImageViews and five MaterialTextViews. So a swapped pair still compiles and mixes up
   * the views.
   */
  public TranslateProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatImageView icon,
      @NonNull SquareImageView thumbnail, @NonNull AppCompatImageView translateIcon,
      @NonNull BannerNativeContainerLayout bannerBottom,
      @NonNull BannerNativeContainerLayout bannerInline, @NonNull MaterialCardView cardSoundNow,
      @NonNull MaterialCardView cardTranslateAgain, @NonNull LottieAnimationView lottieView,
      @NonNull LinearLayoutCompat resultDog, @NonNull ConstraintLayout resultHuman,
      @NonNull Slider slider, @NonNull ToolbarLayout toolbar,
      @NonNull MaterialTextView soundNowText, @NonNull MaterialTextView dogResultText,
      @NonNull MaterialTextView countdownText, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView fileNameText) {
    this.rootView = rootView;
    this.progress = progress;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.translateIcon = translateIcon;
    this.bannerBottom = bannerBottom;
    this.bannerInline = bannerInline;
    // The card parameters are renamed here: cardSoundNow becomes layoutSoundNow and
    // cardTranslateAgain becomes layoutTranslateAgain.
    this.layoutSoundNow = cardSoundNow;
    this.layoutTranslateAgain = cardTranslateAgain;
    this.lottieView = lottieView;
    this.resultDog = resultDog;
    this.resultHuman = resultHuman;
    this.slider = slider;
    this.toolbar = toolbar;
    this.soundNowText = soundNowText;
    this.dogResultText = dogResultText;
    this.countdownText = countdownText;
    this.durationText = durationText;
    this.fileNameText = fileNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and nothing adds it to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, which keeps root as the
    // inflated layout root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static TranslateProgressBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, and any null result breaks out to the error path with id
        // still set. With progress found and iv_play_pause missing, the message names
        // iv_play_pause and the remaining sixteen lookups are skipped.
        missingId: {
            id = ViewIds.iv_downloading;
            // findChildViewById looks below the root, and its generic result is cast at this
            // assignment. A view of a different type under this ID therefore throws
            // ClassCastException instead of reaching the null check.
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = ViewIds.iv_play_pause;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.iv_translate_from_dog_result;
            SquareImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ViewIds.iv_translate_from_human_dog;
            AppCompatImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
            if (translateIcon == null) {
                break missingId;
            }

            id = ViewIds.layout_banner_native_bottom;
            BannerNativeContainerLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
            if (bannerBottom == null) {
                break missingId;
            }

            id = ViewIds.layout_banner_native_inline;
            BannerNativeContainerLayout bannerInline = ViewBindings.findChildViewById(rootView, id);
            if (bannerInline == null) {
                break missingId;
            }

            id = ViewIds.layout_sound_now;
            MaterialCardView cardSoundNow = ViewBindings.findChildViewById(rootView, id);
            if (cardSoundNow == null) {
                break missingId;
            }

            id = ViewIds.layout_translate_again;
            MaterialCardView cardTranslateAgain = ViewBindings.findChildViewById(rootView, id);
            if (cardTranslateAgain == null) {
                break missingId;
            }

            id = ViewIds.lottie_translate_from;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // The two result panels differ in type: result_from_dog must be a LinearLayoutCompat
            // and result_from_human a ConstraintLayout.
            id = ViewIds.result_from_dog;
            LinearLayoutCompat resultDog = ViewBindings.findChildViewById(rootView, id);
            if (resultDog == null) {
                break missingId;
            }

            id = ViewIds.result_from_human;
            ConstraintLayout resultHuman = ViewBindings.findChildViewById(rootView, id);
            if (resultHuman == null) {
                break missingId;
            }

            id = ViewIds.slider_translate_from_human;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = ViewIds.toolbar_layout;
            ToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tv_sound_now;
            MaterialTextView soundNowText = ViewBindings.findChildViewById(rootView, id);
            if (soundNowText == null) {
                break missingId;
            }

            id = ViewIds.tv_translate_from_dog_result;
            MaterialTextView dogResultText = ViewBindings.findChildViewById(rootView, id);
            if (dogResultText == null) {
                break missingId;
            }

            // countdownText and durationText come from two IDs that share a prefix and end in
            // count_down and size; keep each one paired with its own field.
            id = ViewIds.tv_translate_from_human_duration_count_down;
            MaterialTextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = ViewIds.tv_translate_from_human_duration_size;
            MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = ViewIds.tv_translate_from_human_file_name;
            MaterialTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }

            // This is reached only after all eighteen lookups succeed. The arguments follow the
            // lookup order, which matches the constructor's parameter order, and the root cast
            // requires a LinearLayoutCompat.
            return new TranslateProgressBinding((LinearLayoutCompat) rootView, progress, icon,
                    thumbnail, translateIcon, bannerBottom, bannerInline, cardSoundNow,
                    cardTranslateAgain, lottieView, resultDog, resultHuman, slider, toolbar,
                    soundNowText, dogResultText, countdownText, durationText, fileNameText);
        }
        // getResourceName turns the failed ID into its full package:type/entry name. For example,
        // a missing toolbar_layout yields a message ending in id/toolbar_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
