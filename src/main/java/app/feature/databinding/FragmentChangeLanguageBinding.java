/*
 * Finds the five required views of an inflated change-language layout and keeps them with its
 * root. Both inflate overloads end in bind, which checks the ids one after another in nested ifs.
 * The id variable always holds the last id tried, so when any lookup comes back null the code
 * falls through to the single throw naming that id. The constructor is private, so inflate and
 * bind are the only ways to obtain a binding.
 */
package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.R;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

/**
 * Binding for fragment_change_language: back, save and the delayed second save button, the
 * language list and the bottom ad container.
 */
public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView btBack;
  @NonNull
  public final TextView btSave;
  @NonNull
  public final TextView btSaveBackup;
  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;
  @NonNull
  public final RecyclerView rvLanguage;

  private FragmentChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView btBack,
      @NonNull TextView btSave, @NonNull TextView btSaveBackup,
      @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSave = btSave;
    this.btSaveBackup = btSaveBackup;
    this.layoutBannerNative = layoutBannerNative;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_language, parent, attachToParent);
    return bind(root);
  }

  /**
   * Checks back, save, the second save button, the ad container and the list, in that order.
   */
  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    int id = R.id.bt_back;
    TextView btBack = ViewBindings.findChildViewById(rootView, id);
    if (btBack != null) {
      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave != null) {
        id = R.id.bt_save_backup;
        TextView btSaveBackup = ViewBindings.findChildViewById(rootView, id);
        if (btSaveBackup != null) {
          id = R.id.layout_banner_native;
          BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
          if (layoutBannerNative != null) {
            id = R.id.rv_language;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage != null) {
              // Reached only when all five views were found; the root must be a LinearLayout, or
              // the cast throws.
              return new FragmentChangeLanguageBinding((LinearLayout) rootView, btBack, btSave,
                  btSaveBackup, layoutBannerNative, rvLanguage);
            }
          }
        }
      }
    }
    // Reached after the first null lookup; id still holds that view's id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
