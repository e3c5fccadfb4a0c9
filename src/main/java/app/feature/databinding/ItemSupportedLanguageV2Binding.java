/*
 * Holds the views of one language row so that a list can set the flag, the selection mark and the
 * two labels without looking them up again. inflate inflates the row layout and passes its root to
 * bind. bind finds the four children in a fixed order and builds the holder only when all of them
 * exist; otherwise it throws, naming the first id it could not find. getRoot hands back the
 * LinearLayout root for the list to show.
 */
package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.R;

/**
 * Binding for item_supported_language_v2: flag, radio mark and the two names of a language row.
 */
public final class ItemSupportedLanguageV2Binding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivFlag;
  @NonNull
  public final ImageView radioButton;
  @NonNull
  public final TextView tvPrimary;
  @NonNull
  public final TextView tvSecondary;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded, so no field
   * is ever null.
   */
  private ItemSupportedLanguageV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView radioButton, @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.radioButton = radioButton;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportedLanguageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the returned view is the
    // layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_supported_language_v2, parent, attachToParent);
    return bind(root);
  }

  @NonNull
  public static ItemSupportedLanguageV2Binding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the throw below names the first missing one: if
    // iv_flag and radio_button are found but tv_primary is not, the message names tv_primary.
    int id = R.id.iv_flag;
    ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
    if (ivFlag != null) {
      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton != null) {
        id = R.id.tv_primary;
        TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
        if (tvPrimary != null) {
          id = R.id.tv_secondary;
          TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
          if (tvSecondary != null) {
            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ItemSupportedLanguageV2Binding((LinearLayout) rootView, ivFlag, radioButton,
                tvPrimary, tvSecondary);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
