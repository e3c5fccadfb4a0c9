/*
 * Keeps the settings screen's root, ad container, toolbar and five option labels as typed fields.
 * The constructor only stores the views it receives, so whoever builds the binding must pass views
 * already found in fragment_setting.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_setting; app.setting.SettingBindingFactory looks the views up.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvChangeLanguage;

  @NonNull
  public final MaterialTextView tvEuConsent;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvRateApp;

  @NonNull
  public final MaterialTextView tvShareApp;

  /**
   * The five labels share the MaterialTextView type, so the compiler cannot catch a swap. Passing
   * tvRateApp's view where tvShareApp goes compiles, and the share handler then lands on the rate
   * label.
   */
  public SettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull ToolbarLayout toolbarLayout,
      @NonNull MaterialTextView tvChangeLanguage, @NonNull MaterialTextView tvEuConsent,
      @NonNull MaterialTextView tvPrivacyPolicy, @NonNull MaterialTextView tvRateApp,
      @NonNull MaterialTextView tvShareApp) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
    this.toolbarLayout = toolbarLayout;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvEuConsent = tvEuConsent;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateApp = tvRateApp;
    this.tvShareApp = tvShareApp;
  }

  /**
   * Returns the stored root widened to View, as the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
