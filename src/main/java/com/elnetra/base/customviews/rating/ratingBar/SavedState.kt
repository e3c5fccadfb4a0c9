/*
 * Holds a view's rating across instance-state saving, parcelling it after the superclass state.
 */
package com.elnetra.base.customviews.rating.ratingBar

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import savedstate.SavedStateCreator

class SavedState : View.BaseSavedState {
    @JvmField
    var rating: Float = 0F

    constructor(parcel: Parcel?) : super(parcel)

    constructor(parcelable: Parcelable?) : super(parcelable)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(rating)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that the Parcelable machinery looks up.
         */
        @JvmField
        val CREATOR = SavedStateCreator(0)
    }
}
