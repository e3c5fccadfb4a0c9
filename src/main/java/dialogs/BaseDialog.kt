package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is [layoutId]; subclasses set their views up in [setupView] once the
 * layout is inflated. The window is transparent, so the layout's own background shows.
 */
abstract class BaseDialog(layoutId: Int) : DialogFragment(layoutId) {

    abstract fun setupView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, after the dialog and its window exist. When no dialog exists, the call is
        // skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupView()
    }
}
