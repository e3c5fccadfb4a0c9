package app.soundplayer

import app.resources.LayoutIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimerDialogFragment : BaseHiltFragment(LayoutIds.dialog_select_timer) {

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * The binding is built from this fragment's view with TimerBindingFunction, so any missing
     * timer view throws on first access.
     */
    val binding by viewBinding(TimerBindingFunction)
    /**
     * Left null until a caller assigns it before showing the dialog.
     */
    var timerSelectListener: TimerSelectionHandler? = null

    val cancelable: Boolean = true
    val canceledOnTouchOutside: Boolean = true
}
