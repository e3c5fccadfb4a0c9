package prefs

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app part of app/util2/AdsHelper.kt's isDebuggable, where BaseFeatureActivity reads it: the build is debuggable. */
val Context.isDebuggable: Boolean
    get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
