/*
 * Carries the refused-microphone dialog's root scroll view, request button and cancel icon. Each
 * is set once by the constructor and exposed as a final public field, and getRoot returns the
 * scroll view.
 */
package com.elnetra.base.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the dialog shown after the microphone is refused (app.permission.micro.DialogBindingFactory binds it).
 */
public final class DialogDenyMicroPermissionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btnRequestMicroPhone;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * Stores the given views as they are; the NonNull annotations state that callers must pass all
   * three.
   */
  public DialogDenyMicroPermissionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnRequestMicroPhone, @NonNull AppCompatImageView ivCancel) {
    this.rootView = rootView;
    this.btnRequestMicroPhone = btnRequestMicroPhone;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
