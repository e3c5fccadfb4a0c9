package app.inflation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Inflates a screen's layout off the main thread, then hands the view to a block on the main
 * thread. The block runs in the owner's lifecycle scope, so it is dropped once the owner is
 * destroyed.
 */
class ContextHolder private constructor(val context: Context, owner: LifecycleOwner?) {

    /**
     * A context that is not a LifecycleOwner falls back to MainScope below.
     */
    constructor(context: Context) : this(context, context as? LifecycleOwner)

    /**
     * requireContext throws unless the fragment is attached.
     */
    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment)

    /**
     * Without an owner, blocks run on the main thread with no lifecycle tie.
     */
    private val scope: CoroutineScope = owner?.lifecycleScope ?: MainScope()

    /** Created on first use, on the main thread, which is where it posts its results. */
    private val inflater by lazy { AsyncLayoutInflater(context) }

    /**
     * Inflates [layoutId] with [parent] for its layout params (the view is not attached), then
     * runs [block] with the view on the main thread.
     */
    fun onCreateView(layoutId: Int, parent: ViewGroup?, block: suspend (View) -> Unit) {
        // The callback arrives on the main thread; launching lets block suspend.
        inflater.inflate(layoutId, parent) { view, _, _ ->
            scope.launch { block(view) }
        }
    }
}
