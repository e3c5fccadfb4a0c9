package app.rewards

import android.view.View
import com.elnetra.featuremain.databinding.FragmentSoundsBinding

object SoundsBindingAdapter : (View) -> FragmentSoundsBinding {
    /**
     * Binds the sounds layout to a view that has already been inflated.
     */
    override fun invoke(v: View): FragmentSoundsBinding = FragmentSoundsBinding.bind(v)
}
