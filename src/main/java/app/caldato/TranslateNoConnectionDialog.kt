package app.caldato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.util2.AppPreferences

/**
 * The no-connection sheet of the player and the translate result: "try again" closes it and runs
 * [onReconnect] (the retry), "cancel" closes it and runs [onCancel].
 */
class TranslateNoConnectionDialog : BaseTranslateDialog() {

    /** Set by BaseTranslateDialog.inject. */
    lateinit var viewModelFactory: AppPreferences

    /**
     * Both callbacks may stay null, and then the buttons only close the sheet. Whatever a callback
     * returns is ignored.
     */
    var onReconnect: (() -> Any?)? = null
    var onCancel: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_translate_no_connection, container, false)
        view.findViewById<View>(R.id.tv_no_connection_try_again).setOnClickListener {
            // The sheet is closed before the retry runs, so the retry starts with this sheet
            // already dismissed.
            dismiss()
            onReconnect?.invoke()
        }
        view.findViewById<View>(R.id.tv_no_connection_cancel).setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        return view
    }
}
