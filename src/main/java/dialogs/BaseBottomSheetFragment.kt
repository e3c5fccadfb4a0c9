/*
 * A bottom sheet fragment that fills its two fields from the dependency graph when it is attached,
 * inflates layoutId without attaching it, and calls setupView once the view exists. The fields can
 * be read from onAttach onward; reading them earlier throws UninitializedPropertyAccessException.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dashboard.RemoteConfigRepository
import app.di2.ComponentHolder
import app.util2.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A bottom sheet that shows [layoutId] and sets it up in [setupView]. [kind] is kept as given.
 */
abstract class BaseBottomSheetFragment(private val layoutId: Int, val kind: Int) : BottomSheetDialogFragment() {

    lateinit var appPreferences: AppPreferences
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /** Takes its fields from the host activity's component, as a generated fragment base would. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skips the lookup when this instance was already attached once, so a second attach keeps
        // the existing objects.
        if (!::appPreferences.isInitialized) {
            // Needs the host activity to implement GeneratedComponentManager, its component to be
            // a FragmentComponentBuilderEntryPoint, and the built fragment component to be a
            // ComponentHolder; if any of these fails, a ClassCastException is thrown here.
            val component = (requireActivity() as GeneratedComponentManager<*>).generatedComponent()
            val fragmentComponent = (component as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
                .fragmentComponentBuilder().fragment(this).build()
            val singleton = (fragmentComponent as ComponentHolder).singletonComponent
            // Each provider result is cast to its field type, so a provider returning another type
            // throws ClassCastException.
            appPreferences = singleton.appPreferencesProvider.get() as AppPreferences
            remoteConfigRepository = singleton.remoteConfigProvider.get() as RemoteConfigRepository
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    abstract fun setupView()

    /**
     * Builds a new RateHelper for the current activity on each call, and requireActivity throws
     * IllegalStateException while the fragment is detached.
     */
    fun rateHelper(): RateHelper = RateHelper(requireActivity())
}
