/*
 * Keeps the sound player's root, its flash, vibrate, play and timer controls, both ad containers,
 * the ripple, the volume slider, the toolbar and the timer label as typed fields. The static bind
 * hands the inflated view to SoundPlayerBinder's single instance, which builds the binding. The
 * constructor only stores the views it receives, so the fragment reads them without searching by
 * id again.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.soundplayer.SoundPlayerBinder;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.ui.customview.RippleBackground;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the sound player layout, in the order that SoundPlayerBinder passes them.
 */
public final class FragmentSoundPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;
  @NonNull
  public final AppCompatImageView cbFlash;
  @NonNull
  public final AppCompatImageView cbVibrate;
  @NonNull
  public final CircularProgressIndicator ivDownloading;
  @NonNull
  public final AppCompatImageView ivLogoDog;
  @NonNull
  public final AppCompatImageView ivPlayPause;
  /**
   * Both ad containers share one type, so only the field name tells the bottom one from the inline
   * one.
   */
  @NonNull
  public final BannerNativeContainerLayout layoutBannerNativeAnchoredBottom;
  @NonNull
  public final BannerNativeContainerLayout layoutBannerNativeInline;
  @NonNull
  public final MaterialCardView layoutFlash;
  @NonNull
  public final MaterialCardView layoutPlayPause;
  @NonNull
  public final MaterialCardView layoutTimer;
  @NonNull
  public final MaterialCardView layoutVibrate;
  @NonNull
  public final RippleBackground rippleBackground;
  @NonNull
  public final Slider sliderVolume;
  @NonNull
  public final ToolbarLayout toolbarLayout;
  @NonNull
  public final MaterialTextView tvTimer;

  /**
   * Arguments must follow the field order exactly. Four image views, four cards and two ad
   * containers each share a type, so a swap still compiles: passing layoutTimer where layoutFlash
   * goes would make code aimed at the flash card act on the timer card.
   */
  public FragmentSoundPlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cbFlash, @NonNull AppCompatImageView cbVibrate,
      @NonNull CircularProgressIndicator ivDownloading, @NonNull AppCompatImageView ivLogoDog,
      @NonNull AppCompatImageView ivPlayPause,
      @NonNull BannerNativeContainerLayout layoutBannerNativeAnchoredBottom,
      @NonNull BannerNativeContainerLayout layoutBannerNativeInline,
      @NonNull MaterialCardView layoutFlash, @NonNull MaterialCardView layoutPlayPause,
      @NonNull MaterialCardView layoutTimer, @NonNull MaterialCardView layoutVibrate,
      @NonNull RippleBackground rippleBackground, @NonNull Slider sliderVolume,
      @NonNull ToolbarLayout toolbarLayout, @NonNull MaterialTextView tvTimer) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.cbVibrate = cbVibrate;
    this.ivDownloading = ivDownloading;
    this.ivLogoDog = ivLogoDog;
    this.ivPlayPause = ivPlayPause;
    this.layoutBannerNativeAnchoredBottom = layoutBannerNativeAnchoredBottom;
    this.layoutBannerNativeInline = layoutBannerNativeInline;
    this.layoutFlash = layoutFlash;
    this.layoutPlayPause = layoutPlayPause;
    this.layoutTimer = layoutTimer;
    this.layoutVibrate = layoutVibrate;
    this.rippleBackground = rippleBackground;
    this.sliderVolume = sliderVolume;
    this.toolbarLayout = toolbarLayout;
    this.tvTimer = tvTimer;
  }

  /**
   * Adds no checks of its own. Whatever SoundPlayerBinder returns or throws for this view reaches
   * the caller unchanged.
   */
  @NonNull
  public static FragmentSoundPlayerBinding bind(@NonNull View rootView) {
    return SoundPlayerBinder.INSTANCE.invoke(rootView);
  }

  /**
   * Returns the stored LinearLayoutCompat root, widened to View as the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
