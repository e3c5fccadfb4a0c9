package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for item_sound: the sound's picture inside its frame and its name. SoundAdapter looks
 * the views up itself and builds it with this constructor.
 */
public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final MaterialTextView name;

  /**
   * Arguments go root, image, frame, name. layoutPhoto is the frame that holds image, not a second
   * picture.
   */
  public ItemSoundBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView image,
      @NonNull FrameLayout layoutPhoto, @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.layoutPhoto = layoutPhoto;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
