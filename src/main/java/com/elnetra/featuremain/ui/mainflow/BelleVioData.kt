package com.elnetra.featuremain.ui.mainflow

import android.os.Parcel
import android.os.Parcelable
import app.mainflow.event.BelleVioDataCreator

/**
 * Arguments of the breed detail opened in the main host; written in the order that
 * [BelleVioDataCreator] reads them.
 */
data class BelleVioData(
    val breedStringId: String?,
    val breedName: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Either string may be null. The creator must read them back in this order.
        dest.writeString(breedStringId)
        dest.writeString(breedName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BelleVioData?> = BelleVioDataCreator()
    }
}
