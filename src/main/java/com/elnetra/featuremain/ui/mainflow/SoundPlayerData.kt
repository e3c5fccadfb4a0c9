package com.elnetra.featuremain.ui.mainflow

import android.os.Parcel
import android.os.Parcelable
import app.mainflow.event.SoundPlayerDataCreator

/**
 * Arguments of the sound player opened in the main host; written in the order that
 * [SoundPlayerDataCreator] reads them.
 */
data class SoundPlayerData(
    val fileName: String?,
    val resIcon: Int,
    val isOpenFromResult: Boolean,
    val title: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeInt(resIcon)
        // The Boolean is written as an int, 1 or 0. The creator must read all four values in this
        // order.
        dest.writeInt(if (isOpenFromResult) 1 else 0)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundPlayerData> = SoundPlayerDataCreator()
    }
}
