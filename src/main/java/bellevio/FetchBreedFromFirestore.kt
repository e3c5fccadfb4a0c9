/*
 * Reads one breed document at Breeds/{language}/{language}/{breedStringId} and maps it to
 * BelleVioModel. It returns null when the document is absent or any exception is thrown.
 */
package bellevio

import com.google.firebase.firestore.FirebaseFirestore
import com.elnetra.featuremain.model.BelleVioModel
import kotlinx.coroutines.tasks.await

suspend fun fetchBreedFromFirestore(
    firestore: FirebaseFirestore,
    breedStringId: String,
    languageCode: String
): BelleVioModel? {
    return try {
        firestore.collection("Breeds").document(languageCode)
            .collection(languageCode).document(breedStringId)
            .get()
            .await()
            .toObject(BelleVioModel::class.java)
    } catch (e: Exception) {
        null
    }
}
