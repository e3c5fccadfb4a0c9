/*
 * Holds typed references to the cannot-detect dialog's root, photo, message and try-again button.
 * The caller looks these up and passes them to the public constructor, which stores each one once.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for dialog_translate_cannot_detect: the photo, the message and the try-again button.
 */
public final class DialogTranslateCannotDetectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialButton tvTryAgain;

  public DialogTranslateCannotDetectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialButton tvTryAgain) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }
}
