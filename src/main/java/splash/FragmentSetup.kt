package splash

import android.view.View
import app.splash.SplashLifecycleObserver
import com.elnetra.featurefirst.splash.SplashActivity
import databinding.SplashBinding

/**
 * Runs once fragment_splash has inflated: binds it, shows it in place of the loading view and
 * hands the splash to its lifecycle observer, which drives it from then on.
 */
class FragmentSetup(private val activity: SplashActivity, private val unused: Any?) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        // The binding is set first, so anything the observer starts already finds activity.binding
        // set.
        activity.binding = SplashBinding.bind(view)
        activity.setContentView(view)
        // Added last, so its callbacks run against a bound, visible layout.
        activity.lifecycle.addObserver(SplashLifecycleObserver(activity))
    }
}
