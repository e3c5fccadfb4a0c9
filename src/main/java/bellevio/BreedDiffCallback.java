/*
 * Tells DiffUtil how to match Breed items. Both checks compare only breedId, so two entries
 * sharing an id count as the same item with unchanged content even if their names differ. Items
 * that are not Breed fail the casts with ClassCastException.
 */
package bellevio;

import androidx.recyclerview.widget.DiffUtil;

public final class BreedDiffCallback extends DiffUtil.ItemCallback {
   @Override
   public final boolean areContentsTheSame(Object oldObject, Object newObject) {
      Breed oldItem = (Breed)oldObject;
      Breed newItem = (Breed)newObject;
      boolean same;
      if (oldItem.breedId == newItem.breedId) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final boolean areItemsTheSame(Object oldObject, Object newObject) {
      Breed oldItem = (Breed)oldObject;
      Breed newItem = (Breed)newObject;
      boolean same;
      if (oldItem.breedId == newItem.breedId) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }
}
