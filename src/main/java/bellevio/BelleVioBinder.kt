package bellevio

import android.view.View
import com.elnetra.featuremain.databinding.FragmentBelleVioBinding

/**
 * Supplies the view binding for the breed detail screen as a plain function from the inflated root
 * view.
 */
object BelleVioBinder : (View) -> FragmentBelleVioBinding {
    // The generated binding looks up every child view and throws
    // "Missing required view with ID: ..." when one is absent.
    override fun invoke(rootView: View): FragmentBelleVioBinding {
        return FragmentBelleVioBinding.bind(rootView)
    }
}
