package app.mainflow.event

import android.os.Parcel
import android.os.Parcelable
import com.elnetra.featuremain.ui.mainflow.BelleVioData

/**
 * Creator (utility object) for Parcelable [BelleVioData] types.
 */
class BelleVioDataCreator : Parcelable.Creator<BelleVioData?> {
    /**
     * Create a new object from a Parcel.
     *
     * @param source The Parcel to read the object's data from.
     *
     * @return Returns a new instance of the object.
     */
    override fun createFromParcel(source: Parcel): BelleVioData {
        // Id is read before name. The named arguments do not change the read order, so it must
        // match the writer. Either string may come back null.
        return BelleVioData(
            breedStringId = source.readString(),
            breedName = source.readString()
        )
    }

    /**
     * Create a new array of BelleVioData.
     *
     * @param size      Size of the array.
     *
     * @return An array of BelleVioData where each element is null.
     */
    override fun newArray(size: Int): Array<BelleVioData?> {
        return arrayOfNulls(size)
    }
}
