/*
 * Keeps the timer dialog's root layout and its option labels as typed fields, so callers reach
 * them without looking views up by id. The static bind passes the inflated view to
 * TimerBindingFunction's single instance, which builds the binding; the constructor only stores
 * what it receives.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.soundplayer.TimerBindingFunction;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the eight options of the timer dialog, in the order that TimerBindingFunction passes them;
 * the five that need the unlock are tvTimerOption1..5 (30 s, 45 s, 1 min, 2 min, 5 min).
 */
public final class DialogSelectTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final MaterialTextView tv15Second;
  @NonNull
  public final MaterialTextView tvTimerOption3;
  @NonNull
  public final MaterialTextView tvTimerOption4;
  @NonNull
  public final MaterialTextView tvTimerOption1;
  @NonNull
  public final MaterialTextView tvTimerOption2;
  @NonNull
  public final MaterialTextView tvTimerOption5;
  @NonNull
  public final MaterialTextView tv5Second;
  @NonNull
  public final MaterialTextView tvOff;

  /**
   * Seven of the eight labels share the MaterialTextView type, so swapping two arguments still
   * compiles. Passing tvTimerOption2's view where tvTimerOption1 goes, for example, would make
   * code that reads the 30 s option act on the 45 s label.
   */
  public DialogSelectTimerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tv15Second, @NonNull MaterialTextView tvTimerOption3,
      @NonNull MaterialTextView tvTimerOption4, @NonNull MaterialTextView tvTimerOption1,
      @NonNull MaterialTextView tvTimerOption2, @NonNull MaterialTextView tvTimerOption5,
      @NonNull MaterialTextView tv5Second, @NonNull MaterialTextView tvOff) {
    this.rootView = rootView;
    this.tv15Second = tv15Second;
    this.tvTimerOption3 = tvTimerOption3;
    this.tvTimerOption4 = tvTimerOption4;
    this.tvTimerOption1 = tvTimerOption1;
    this.tvTimerOption2 = tvTimerOption2;
    this.tvTimerOption5 = tvTimerOption5;
    this.tv5Second = tv5Second;
    this.tvOff = tvOff;
  }

  /**
   * Adds no checks of its own: whatever TimerBindingFunction returns or throws for this view
   * passes straight to the caller.
   */
  @NonNull
  public static DialogSelectTimerBinding bind(@NonNull View rootView) {
    return TimerBindingFunction.INSTANCE.invoke(rootView);
  }

  /**
   * Returns the LinearLayout given to the constructor, widened to View as ViewBinding declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
