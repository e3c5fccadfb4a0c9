package fragmentlog

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Logs when the fragments of an activity, nested ones included, are attached and detached.
 */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Only the simple class name is logged, so two instances of one fragment log alike.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        Log.i("FragmentScreen", "${f.javaClass.simpleName} attached")
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        Log.i("FragmentScreen", "${f.javaClass.simpleName} detached")
    }
}
