package callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.insets.InsetsPaddingListener

/**
 * The splash's two callbacks, by kind: 3 is the return from the network settings (nothing to do:
 * the splash checks the network again when it resumes), 4 pads the root view by the system bars.
 */
class InsetsListener(private val kind: Int) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    /**
     * Does nothing for every kind; the result code and data are not read.
     */
    override fun onActivityResult(result: ActivityResult) {}

    /**
     * The same for every kind. The insets returned here are the ones the children receive.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        InsetsPaddingListener().onApplyWindowInsets(view, insets)
}
