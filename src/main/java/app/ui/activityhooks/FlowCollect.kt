package app.ui.activityhooks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.screens.ScopedBlockLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches in the fragment's view scope and passes each value of flow to block while the view is
 * at least state.
 */
fun <T> collectWhenStarted(fragment: Fragment, flow: Flow<T>, state: Lifecycle.State, block: (T) -> Unit) {
    // viewLifecycleOwner throws before the view exists, so call this from onViewCreated on. The
    // view scope stops the collection when the view is destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.ScopedBlockLaunch(state, flow, block)
    }
}
