package app.mainflow.event

import android.os.Parcel
import android.os.Parcelable
import com.elnetra.featuremain.ui.mainflow.TemplateResultData

/**
 * Creator (utility object) for Parcelable [TemplateResultData] types.
 */
class TemplateResultDataCreator : Parcelable.Creator<TemplateResultData?> {
    /**
     * Create a new object from a Parcel.
     *
     * @param source The Parcel to read the object's data from.
     *
     * @return Returns a new instance of the object.
     */
    override fun createFromParcel(source: Parcel): TemplateResultData {
        // Parcel reads are positional: a boolean stored as a nonzero int, then image, label,
        // repeat and sound file. Named arguments fix constructor slots, not read order, so keep
        // these lines in writer order.
        return TemplateResultData(
            source.readInt() != 0,
            resImage = source.readInt(),
            resLabel = source.readInt(),
            repeat = source.readInt(),
            fileSound = source.readString()
        )
    }

    /**
     * Create a new array of TemplateResultData.
     *
     * @param size      Size of the array.
     *
     * @return An array of TemplateResultData where each element is null.
     */
    override fun newArray(size: Int): Array<TemplateResultData?> {
        return arrayOfNulls(size)
    }
}
