package savedstate

import android.os.Parcel
import android.os.Parcelable
import com.elnetra.base.customviews.rating.ratingBar.SavedState

/** Reads a rating bar's SavedState back in the order it was written: the base state, then the rating. */
class SavedStateCreator(private val kind: Int) : Parcelable.Creator<SavedState> {
    /**
     * The rating must be read after the base state. Reading it first would misread both values.
     */
    override fun createFromParcel(source: Parcel): SavedState =
        SavedState(source).also { it.rating = source.readFloat() }

    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
}
