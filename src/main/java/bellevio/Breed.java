/*
 * Immutable value holding a breed's numeric id, string id and display name. Equality, hashing and
 * text form all use all three fields.
 */
package bellevio;


public final class Breed {
   public final int breedId;
   public final String breedIdString;
   public final String breedName;

   public Breed(int breedId, String breedIdString, String breedName) {
      super();
      this.breedId = breedId;
      this.breedIdString = breedIdString;
      this.breedName = breedName;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Breed)) {
         return false;
      } else {
         Breed breed = (Breed)other;
         // The id is compared first as the cheapest check. A null string field makes equals throw,
         // because equals is called on that field.
         if (this.breedId != breed.breedId) {
            return false;
         } else if (!this.breedIdString.equals(breed.breedIdString)) {
            return false;
         } else {
            return this.breedName.equals(breed.breedName);
         }
      }
   }

   @Override
   public final int hashCode() {
      // For id 1 this is (1 * 31 + idString hash) * 31, and the name hash is added to that.
      // Overflow simply wraps, which hashCode allows.
      int partial = (Integer.hashCode(this.breedId) * 31 + this.breedIdString.hashCode()) * 31;
      return this.breedName.hashCode() + partial;
   }

   @Override
   public final String toString() {
      return new StringBuilder("Breed(id=").append(this.breedId).append(", idString=").append(this.breedIdString).append(", name=").append(this.breedName)
            .append(")").toString();
   }
}
