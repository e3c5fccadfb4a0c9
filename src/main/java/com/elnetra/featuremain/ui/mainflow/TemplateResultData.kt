package com.elnetra.featuremain.ui.mainflow

import android.os.Parcel
import android.os.Parcelable
import app.mainflow.event.TemplateResultDataCreator

/**
 * Arguments of the template result opened in the main host; written in the order that
 * [TemplateResultDataCreator] reads them.
 */
data class TemplateResultData(
    val isDog: Boolean,
    val resImage: Int,
    val resLabel: Int,
    val repeat: Int,
    val fileSound: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0. The creator must read all five values in this
        // exact order.
        dest.writeInt(if (isDog) 1 else 0)
        dest.writeInt(resImage)
        dest.writeInt(resLabel)
        dest.writeInt(repeat)
        dest.writeString(fileSound)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateResultData?> = TemplateResultDataCreator()
    }
}
