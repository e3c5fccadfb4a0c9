/*
 * Gives the breeds tab's search field, clear icon, progress indicator and breed list as typed
 * fields of one object. The binding only stores the views it is handed and does no lookup of its
 * own.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for fragment_breeds (the breeds tab); bellevio.BreedsBindingFactory looks the views up.
 * clearButton is the view iv_search_clear.
 */
public final class FragmentBreedsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final CircularProgressIndicator loadingBar;

  @NonNull
  public final RecyclerView rvBreed;

  /**
   * Every argument has its own distinct type, so passing them in the wrong order fails to compile
   * rather than wiring the wrong view.
   */
  public FragmentBreedsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edSearch,
      @NonNull AppCompatImageView clearButton, @NonNull CircularProgressIndicator loadingBar,
      @NonNull RecyclerView rvBreed) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.clearButton = clearButton;
    this.loadingBar = loadingBar;
    this.rvBreed = rvBreed;
  }

  /**
   * Returns the LinearLayout root stored at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
