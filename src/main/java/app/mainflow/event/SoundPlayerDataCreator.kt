package app.mainflow.event

import android.os.Parcel
import android.os.Parcelable
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData

class SoundPlayerDataCreator : Parcelable.Creator<SoundPlayerData> {

    /**
     * Create a new object from a Parcel.
     *
     * @param source The Parcel to read the object's data from.
     *
     * @return Returns a new instance of the object.
     */
    override fun createFromParcel(source: Parcel): SoundPlayerData {
        // Reads must follow the writer's order: string, int, an int where nonzero means true, then
        // string. Any mismatch shifts every later field.
        return SoundPlayerData(
            source.readString(),
            source.readInt(),
            source.readInt() != 0,
            source.readString()
        )
    }

    /**
     * Create a new array of SoundPlayerData.
     *
     * @param size      Size of the array.
     *
     * @return An array of SoundPlayerData where each element is null.
     */
    override fun newArray(size: Int): Array<SoundPlayerData?> {
        return arrayOfNulls(size)
    }
}
