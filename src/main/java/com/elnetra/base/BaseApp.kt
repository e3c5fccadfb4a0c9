/*
 * Base Application that sets up ads, per-process WebView data directories, and activity-lifecycle
 * monitoring for startup time, frame metrics and memory. It also reacts to memory-trim signals by
 * releasing Glide's memory. Startup tracking takes its start timestamp either from the process
 * start or from AppStartTimeProvider.c, which that provider sets in its own onCreate before
 * Application.onCreate runs.
 */
package com.elnetra.base

import app.perf.FrameMetricsTracker
import app.screens.PageType
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.webkit.WebView
import memory.MemoryLifecycle
import com.booking.perfsuite.startup.AppStartTimeProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager as GlideRequests
import notification.NotificationHelper
import javax.inject.Inject
import listeners.FrameListener
import listeners.StartupListener
import tracking.TrackerHolder
import ads.AdsHelper
import startup.StartupLifecycleCallbacks

open class BaseApp : Application() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    companion object {
        var memoryWarningCount = 0
        var startupFlag = false
        /** Set once the Mobile Ads SDK has started; the home banner waits for it. */
        var adsReady = false
        var initialized = false
        @JvmField var currentScreen = PageType.SPLASH
    }

    override fun onCreate() {
        super.onCreate()
        AdsHelper.initialize(this)
        // getProcessName and setDataDirectorySuffix need API 28. WebView does not allow processes
        // to share one data directory, so each secondary process gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        val listener = StartupListener.instance
        // getMyMemoryState fills the passed RunningAppProcessInfo in place, which is why it runs
        // inside apply on a fresh instance.
        val memoryState = ActivityManager.RunningAppProcessInfo().apply {
            ActivityManager.getMyMemoryState(this)
        }
        // Startup time is only tracked when the process is launched in the foreground
        if (memoryState.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            val uptime = SystemClock.uptimeMillis()
            val processStart = Process.getStartUptimeMillis()
            // A process started more than a minute ago falls back to the provider's timestamp
            val startTime = if (uptime - processStart > 60_000) {
                AppStartTimeProvider.c
            } else {
                processStart
            }
            val callback = StartupLifecycleCallbacks(this, startTime, listener)
            registerActivityLifecycleCallbacks(callback)
        }

        // Frame and memory tracking are registered whatever the process importance, unlike the
        // startup callback above.
        val frameMetrics =
            FrameMetricsTracker.from(listener = FrameListener.instance)
        registerActivityLifecycleCallbacks(frameMetrics)
        registerActivityLifecycleCallbacks(
            MemoryLifecycle(
                tracker = TrackerHolder.tracker
            )
        )
    }

    /**
     * Declared final, so subclasses cannot change this handling. Levels other than MODERATE and
     * COMPLETE reach only the superclass.
     */
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                Log.e("FUCK", "App TRIM_MEMORY_MODERATE")
                Glide.with(this) as GlideRequests
            }

            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                Log.e("FUCK", "App clearMemory")
                // Glide requires clearMemory on the main thread, where onTrimMemory is delivered.
                Glide.get(this).clearMemory()
            }
        }
    }
}
