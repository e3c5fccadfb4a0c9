package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows [layoutId] and sets it up in [onViewCreated]. [kind] is kept as given.
 */
abstract class BaseRewardDialog(private val layoutId: Int, val kind: Int) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hook gets neither the view nor the saved state, so subclasses reach the view through
        // getView or requireView.
        onViewCreated()
    }

    abstract fun onViewCreated()
}
