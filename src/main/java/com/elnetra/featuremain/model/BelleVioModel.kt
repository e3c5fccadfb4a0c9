/*
 * Maps one breed record stored in Firestore onto a plain Kotlin object and holds the field and
 * collection names that go with it. Each property carries a Firestore PropertyName (imported here
 * as JsonField) with one of the companion constants, so stored snake_case keys map to properties
 * by name. Every property has a default value, which gives the class the no-argument constructor
 * that Firestore needs to build it through reflection.
 */
package com.elnetra.featuremain.model

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName as JsonField

/**
 * Keep stops shrinking from removing or renaming the class and its members, which Firestore
 * reaches only through reflection.
 */
@Keep
class BelleVioModel {
    /**
     * The name is put on both the getter and the setter, so "breed_id" is used when the object is
     * read and when it is written.
     */
    @get:JsonField(BREED_ID)
    @set:JsonField(BREED_ID)
    var breedId: String = ""
    @JsonField(BREED_DESC)
    var desc: String? = null
    @JsonField(BREED_RESTRICTED_FOODS)
    var restricted_foods: String? = null
    @JsonField(BREED_FUNNY_FACT)
    var funny_fact: String? = null
    @JsonField(BREED_DIFFICULTIES)
    var difficulties: String? = null
    @JsonField(BREED_ADVANTAGES)
    var advantages: String? = null
    @JsonField(BREED_TEMPERAMENT)
    var temperament: String? = null
    @JsonField(BREED_CHARACTERISTIC)
    var characteristic: String? = null
    @JsonField(BREED_FOR_WHOM)
    var for_whom: String? = null
    @JsonField(BREED_ALLOW_FOODS)
    var allow_foods: String? = null
    @JsonField(BREED_LIFESPAN)
    var lifespan: String? = null

    /**
     * BREED_COLLECTION names the collection these records live in, not a field of a record.
     */
    companion object {
        const val BREED_ID = "breed_id"
        const val BREED_COLLECTION = "Breeds"
        const val BREED_DESC = "desc"
        const val BREED_RESTRICTED_FOODS = "restricted_foods"
        const val BREED_FUNNY_FACT = "funny_fact"
        const val BREED_DIFFICULTIES = "difficulties"
        const val BREED_ADVANTAGES = "advantages"
        const val BREED_TEMPERAMENT = "temperament"
        const val BREED_CHARACTERISTIC = "characteristic"
        const val BREED_FOR_WHOM = "for_whom"
        const val BREED_ALLOW_FOODS = "allow_foods"
        const val BREED_LIFESPAN = "lifespan"
    }
}
