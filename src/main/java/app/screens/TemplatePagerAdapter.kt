package app.screens

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ui.activityhooks.ActivityLifecycleObserver

/**
 * Runs once the screen's content is inflated: puts it into the loading layout in place of the
 * loading views, binds it, then runs the screen's setup hooks.
 */
class TemplatePagerAdapter(
    private val fragment: BaseFragment<*>,
    private val rootView: View,
) : suspend (View) -> Unit {
    override suspend fun invoke(content: View) {
        // The view may be gone when the inflation finishes late.
        if (fragment.view == null || !fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        val root = rootView as ViewGroup
        // The loading views are removed first, so only the content remains in the root.
        root.removeAllViews()
        root.addView(content)
        // Binding comes before the hooks, because setupViews and observeViewModel read binding.
        fragment.bindContent(content)
        fragment.isFirstLoad = false
        fragment.onAttachedHook()
        fragment.setupViews()
        fragment.observeViewModel()
        // The observer is added last, once the setup has run.
        fragment.viewLifecycleOwner.lifecycle.addObserver(ActivityLifecycleObserver(fragment, 1))
    }
}
