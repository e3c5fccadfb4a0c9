package app.permission.micro

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.permission.PermissionChecker
import app.util2.AppPreferences

/**
 * Asks for a runtime permission for [fragment] and reports the answer to [permissionGranted]. Added to the
 * fragment's lifecycle in its onCreate, it registers its launchers on create, as the result API requires.
 */
class PermissionHost : DefaultLifecycleObserver {
    lateinit var fragment: Fragment
    lateinit var preferences: AppPreferences
    /**
     * Does nothing by default, so an answer that arrives before a callback is set is dropped.
     */
    var permissionGranted: (MainAction, Boolean) -> Unit = { _, _ -> }

    /** The permission last asked for. */
    var permission: MainAction? = null

    @Suppress("UNCHECKED_CAST")
    val launcher: Lazy<ActivityResultLauncher<Intent>> = lazy {
        // Built lazily but forced in onCreate; registering a launcher after the fragment has
        // started throws.
        PermissionActions(this, 1)() as ActivityResultLauncher<Intent>
    }
    private lateinit var microLauncher: ActivityResultLauncher<String>
    private lateinit var notificationLauncher: ActivityResultLauncher<String>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(owner: LifecycleOwner) {
        // Touching the value registers the launcher now; doing so first at a later point would be
        // too late.
        launcher.value
        microLauncher = PermissionActions(this, 2)() as ActivityResultLauncher<String>
        notificationLauncher = PermissionActions(this, 3)() as ActivityResultLauncher<String>
    }

    /**
     * Only after onCreate: before it, the lateinit launchers throw when read.
     */
    fun request(p: MainAction) {
        permission = p
        requestPermission()
    }

    /** Asks again for the permission last asked for. */
    fun requestPermission() {
        // Nothing has been asked for yet: no-op.
        val p = permission ?: return
        (if (p is MicroPermission) microLauncher else notificationLauncher).launch(p.permission)
    }

    /** After the microphone is granted, asks for notifications when they are still missing. */
    fun continueAfterGrant() {
        // Needs fragment set and attached, since requireContext throws otherwise.
        if (!PermissionChecker.isGranted(fragment.requireContext(), NotificationPermission)) {
            request(NotificationPermission)
        }
    }
}

typealias PermissionLifecycleObserver = PermissionHost
