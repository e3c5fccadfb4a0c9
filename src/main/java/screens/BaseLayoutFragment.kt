package screens

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ads.AdController
import app.dashboard.RemoteConfigRepository

/**
 * A dialog fragment that shows one layout; its generated base fills the two dependencies below
 * when the fragment attaches.
 */
abstract class BaseLayoutFragment(layoutResId: Int) : DialogFragment(layoutResId) {

    lateinit var remoteConfigRepository: RemoteConfigRepository

    lateinit var adController: AdController

    open val cancelable: Boolean = true
    open val canceledOnTouchOutside: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate rather than at construction, so a subclass's override of cancelable is
        // already initialised.
        isCancelable = cancelable
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog exists by then. The ?. skips it when no dialog is
        // shown.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
