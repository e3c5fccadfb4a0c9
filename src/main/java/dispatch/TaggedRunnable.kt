/*
 * Packs a small task into a Runnable. In run(), kind picks a branch, which casts target and
 * argument to the types that branch expects and then acts on them. Branches fill in perf
 * preferences, restore a stored App Check token, hand providers to deferred or lazy holders,
 * forward calls into AppLovin, Vungle and Crashlytics classes, or run another Runnable under
 * thread settings. Nothing checks the types before casting, so a kind paired with the wrong
 * objects fails only when run() executes.
 */
package dispatch

import activityext.ActivityRequest
import activityext.ActivityRequestListener
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import androidx.activity.ComponentActivity
import appcheck.AppCheckClient
import appcheck.AppCheckLog
import appcheck.AppCheckToken
import callbacks.ResultCallback
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import components.DeferredProvider
import components.LazyProviderSet
import enums.EnumOrdinals
import pairs.PairHandler
import pairs.ValuePair
import perf.PerfPreferencesHolder
import providers.ValueProvider
import reporting.MapReporter
import threads.ThreadSettings
import tokens.TokenTypeParser
import java.util.HashMap

/**
 * Runs one of several small tasks on [target] with [argument], chosen by [kind].
 */
class TaggedRunnable(val kind: Int, private val target: Any?, private val argument: Any?) :
    Runnable {

    /**
     * The casts to List, HashMap, TaskCompletionSource and function types cannot check their type
     * arguments, so element types are trusted as given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as FontLoadCallback).onFontRetrieved(argument as Typeface?)
            1 -> {
                val task = argument as Runnable?
                val executor = target as androidx.appcompat.app.r_2
                // The finally block makes executor.a() run even when the task throws. A null task
                // fails at task!!, and a() still runs.
                try {
                    task!!.run()
                } finally {
                    executor.a()
                }
            }
            2 -> {
                val preferencesHolder = target as PerfPreferencesHolder
                val context = argument as Context?
                if (preferencesHolder.sharedPreferences == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    preferencesHolder.sharedPreferences =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            3 -> com.applovin.impl.sdk.j_2.k(
                target as com.applovin.impl.sdk.j_2,
                argument as AppLovinSdkInitializationConfiguration?
            )
            4 -> com.applovin.impl.sdk.q_2.c(target as com.applovin.impl.sdk.q_2, argument as String?)
            5 -> UserMetadata.b(target as UserMetadata, argument as List<Nothing>?)
            6 -> com.vungle.ads.internal.platform.c_2.a(
                target as com.vungle.ads.internal.platform.c_2,
                argument as ResultCallback?
            )
            7 -> com.vungle.ads.internal.util.i_2.b(
                target as Context?,
                argument as com.vungle.ads.internal.util.i_2?
            )
            8 -> {
                val activity = target as ComponentActivity
                val request = argument as ActivityRequest?
                val listener = ActivityRequestListener(request, activity)
                activity.b.a(listener)
            }
            9 -> {
                val params = argument as HashMap<String, Any>?
                MapReporter.submit(target as MapReporter?, params)
            }
            10 -> {
                val handler = target as PairHandler
                val pair = argument as ValuePair
                handler.handle(pair.first, pair.second)
            }
            // Restores a persisted App Check token into appCheck.cachedToken, then completes the
            // task source with null whether or not a token was found.
            11 -> {
                val appCheck = target as AppCheckClient
                val tag = AppCheckLog.logger.tag
                val lazyPreferences = appCheck.storage.preferences
                // Both keys must be present. If either is missing, nothing is parsed and the
                // cached token stays as it was.
                val storedType = (lazyPreferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = (lazyPreferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: AppCheckToken? = null
                if (storedType != null && storedToken != null) {
                    try {
                        // The ordinal of the parsed type selects the factory: 0 builds from a
                        // plain token, 1 from a serialized one.
                        when (EnumOrdinals.ordinal(TokenTypeParser.parse(storedType))) {
                            0 -> token = AppCheckToken.fromPlainToken(storedToken)
                            1 -> token = AppCheckToken.fromSerializedToken(storedToken)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        // Parsing an unrecognized type string throws IllegalArgumentException. The
                        // raw type is logged, and both keys are cleared so the same entry is not
                        // parsed again on the next restore.
                        Log.e(
                            tag,
                            "Failed to parse TokenType of stored token  with type [" + storedType +
                                "] with exception: " + e.message,
                            null
                        )
                        // Drop the unreadable stored token.
                        (lazyPreferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                // Only a successfully built token replaces the cached one, so a failure leaves any
                // earlier token in place.
                if (token != null) {
                    appCheck.cachedToken = token
                }
                (argument as TaskCompletionSource<Void>).setResult(null)
            }
            // Hands a provider to a DeferredProvider that accepts exactly one. A second call
            // throws, because delegate is no longer EMPTY.
            12 -> {
                val deferred = target as DeferredProvider
                val provider = argument as ValueProvider?
                if (deferred.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is read and cleared, and delegate is set, in one
                // synchronized block on deferred. The handler is then called outside the lock.
                val handler = synchronized(deferred) {
                    val pendingHandler = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    pendingHandler
                }
                handler.handle(provider)
            }
            13 -> {
                val providerSet = target as LazyProviderSet
                val provider = argument as ValueProvider?
                synchronized(providerSet) {
                    // While values is null, providers queue in pendingProviders. Once values
                    // exists, each provider is resolved at once with get() and its result is
                    // stored.
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(provider)
                    } else {
                        providerSet.values.add(provider!!.get())
                    }
                }
            }
            else -> {
                // Every kind not listed above lands here. The current thread gets the priority
                // and, if present, the StrictMode policy before the wrapped Runnable runs on it.
                val settings = target as ThreadSettings
                android.os.Process.setThreadPriority(settings.priority)
                val policy: StrictMode.ThreadPolicy? = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
        }
    }
}
