/*
 * Runs one stored call chosen by kind, casting target and payload to the types that kind expects
 * and passing arg along as an integer argument. Kinds 0 to 5 each have their own branch, and any
 * other value goes to the package-lookup failure branch. A target or payload of the wrong type for
 * its kind throws ClassCastException when run.
 */
package app.dispatch2

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import binder.BinderHolder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.protobuf.z1_2
import packages.PackageHolder
import java.io.Serializable

/**
 * Runs one of several posted callbacks, chosen by [kind], with [arg] and [payload] as its inputs.
 */
class DispatchTask(
    val arg: Int, val target: Any?, val payload: Any?, val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val handler = (target as J.d_2).d as P3.d_2
                val logTag = handler.javaClass.simpleName
                val output = payload as z1_2
                // The handler's identity hash is formatted with %x so log lines from different
                // instances can be told apart, and arg and the stream output fill the other two
                // placeholders.
                val args = arrayOf<Any?>(System.identityHashCode(handler), arg, output)
                Q3.q_2.a(1, logTag, "(%x) Stream received (%s): %s", *args)
                // Only arg equal to 1 goes to e; every other value, including 0, goes to f.
                if (arg == 1) handler.e(output) else handler.f(output)
            }
            1 -> {
                val adPlacer = target as MaxAdPlacer
                val ads = payload as Collection<*>
                MaxAdPlacer.b(adPlacer, arg, ads)
            }
            2 -> {
                val registry: ActivityResultRegistry = target as e.l_2
                val value = (payload as s1.d_2).b as Serializable?
                val key = registry.a[arg] as String?
                if (key != null) {
                    val entry = registry.e[key] as g.f_2?
                    if (entry?.a == null) {
                        // No callback registered yet: keep the result until one is
                        registry.g_4.remove(key)
                        registry.f.put(key, value)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val callback = entry!!.a as ActivityResultCallback<Any?>
                        // The callback runs only if removing key from registry.d succeeds; when
                        // key is not there, the value is dropped without being stored.
                        if (registry.d.remove(key)) {
                            callback.onActivityResult(value)
                        }
                    }
                }
            }
            3 -> {
                val registry: ActivityResultRegistry = target as e.l_2
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Reports the failed send for request code arg with result code 0, which is
                // Activity.RESULT_CANCELED, and carries the exception in the intent extra.
                registry.dispatchResult(arg, 0, intent)
            }
            4 -> {
                val callback = target as s.x_2
                val details = payload as Bundle?
                callback.onGreatestScrollPercentageIncreased(arg, details)
            }
            5 -> {
                val holder = target as BinderHolder
                val value = payload as Serializable?
                holder.callback.onValue(arg, value)
            }
            else -> {
                // Reached for every kind outside 0 to 5, including negative values.
                val holder = target as PackageHolder
                val exception = payload as PackageManager.NameNotFoundException
                holder.onNameNotFound(arg, exception)
            }
        }
    }
}
