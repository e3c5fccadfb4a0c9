/*
 * Reacts to each edit of the breeds search field. It trims the text and enables the clear button
 * only while text remains. When the trimmed query differs from the one stored in the search view
 * model, it stores the new query and launches a SearchDebounceCoroutine on the fragment's
 * lifecycle scope.
 */
package bellevio;

import android.text.Editable;
import android.text.TextWatcher;
import app.ui.ClickBinder;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import ui.binding.FragmentBreedsBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.reflect.KProperty;

public final class BreedSearchWatcher implements TextWatcher {
   public final BreedsFragment owner;

   public BreedSearchWatcher(BreedsFragment breedsFragment) {
      super();
      this.owner = breedsFragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // Trimming makes "beagle " and "beagle" the same query, so typing a trailing space starts no
      // new search.
      String query = StringsKt.trim((CharSequence) String.valueOf(text)).toString();
      byte hasText;
      if (!query.isEmpty()) {
         hasText = 1;
      } else {
         hasText = 0;
      }

      BreedsFragment fragment = this.owner;
      if (hasText != 0) {
         ClickBinder.enable(((FragmentBreedsBinding)fragment.getBinding()).clearButton);
      } else {
         ClickBinder.disable(((FragmentBreedsBinding)fragment.getBinding()).clearButton);
      }

      KProperty[] properties = BreedsFragment.kProperties;
      // This comparison skips a launch for edits that leave the trimmed query unchanged. The query
      // is stored before the launch, so the next keystroke compares against the new value.
      if (!query.equals(fragment.getSearchViewModel().searchQuery)) {
         fragment.getSearchViewModel().searchQuery = query;
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchDebounceCoroutine(query, fragment, null));
      }
   }
}
