package app.practice

import android.view.View
import com.elnetra.featuremain.databinding.FragmentPracticesBinding

/**
 * Binds an existing fragment view to its generated binding.
 */
val FragmentPracticesBindingFactory: (View) -> FragmentPracticesBinding =
    FragmentPracticesBinding::bind
