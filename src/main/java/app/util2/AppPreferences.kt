/*
 * Exposes each stored setting as a Kotlin property whose reads and writes go straight to one
 * private SharedPreferences file. The string, boolean, int, long and float helpers each build a
 * Reader from a getter lambda, and with() adds the matching Editor put, giving a ReadWriteProperty
 * for the property. Nothing is kept in memory by this class, so every property read calls
 * SharedPreferences and every assignment starts a new edit. The plain functions near the end give
 * Java-style names, such as getOpenCount, for some of the properties.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The user's state, kept in the app's SharedPreferences; each value is stored under its property's name.
 * isPremium and isPurchased stay false: nothing in the app sets them.
 */
@Singleton
class AppPreferences @Inject constructor(@ApplicationContext context: Context) {

    /**
     * The file name is package name plus "_preferences", the same name PreferenceManager uses for
     * its default file, so both see the same values.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * The key is the property's name, so renaming a property makes it read its default again and
     * leaves the old value stored under the old key.
     */
    var languageCode by string("")
    /** Set once the user saved a language on the language screen. */
    var isLanguageSelected by boolean(false)
    var isFirstOpen by boolean(true)
    var showLanguageFirst by boolean(true)
    /**
     * The JvmName renames the generated accessors; without it the property getter would have the
     * same JVM signature as getOpenCount() below and the class would not compile.
     */
    @get:JvmName("openCountValue") @set:JvmName("openCountValue")
    var openCount by int(0)
    var rated by boolean(false)
    var unlockedTemplates by string("")
    var unlockedPractices by string("")
    var unlockedSound by string("")
    /**
     * Same reason as openCount: getRemainingTranslations() is declared below.
     */
    @get:JvmName("remainingTranslationsValue") @set:JvmName("remainingTranslationsValue")
    var remainingTranslations by int(3)
    var rewardedTranslation by boolean(false)
    var soundVolume by float(1f)
    var flashEnabled by boolean(false)
    var vibrationEnabled by boolean(false)
    /** -1 until the splash finds a camera with a flash. */
    var flashCameraId by int(-1)
    var dogMode by boolean(true)
    var recordCount by int(0)
    var unlockEnabled by boolean(false)
    var dailyReminderIndex by int(0)
    var bootCompleted by boolean(false)
    var shortcutsCreated by boolean(false)
    var dailyScheduled by boolean(false)
    var scheduleDay by int(0)
    var scheduleEnabled by boolean(false)
    var scheduleFlagC by int(0)
    var scheduleFlagD by int(0)
    var scheduleFlagE by int(0)
    var scheduleFlagF by int(0)
    var denialCount by int(0)
    var microDenialCount by int(0)
    var isPermissionGuideShown by boolean(false)
    /** The practice clicker's sound, 1 to 7; any other value is the eighth. */
    var clickSound by int(0)
    /** The once-only analytics events already logged, comma-separated. */
    var loggedEvents by string("")

    /** Seconds. */
    var lastOpenTime by long(0L)
    /** Seconds when the app last went to the background. */
    var savedTime by long(0L)
    var hasClickedAd by boolean(false)
    var adClickCount by int(0)
    /** Seconds. */
    var adClickSessionStart by long(0L)
    var firstOpenAdClicked by boolean(false)

    private var premium = false
    private var purchased = false

    fun isPremium(): Boolean = premium
    fun isPurchased(): Boolean = purchased

    fun getOpenCount(): Int = openCount
    fun isRated(): Boolean = rated
    fun getRemainingTranslations(): Int = remainingTranslations
    fun hasRewardedTranslation(): Boolean = rewardedTranslation
    /**
     * A read followed by a separate write: with the default 3, addRemainingTranslations(2) stores
     * 5, and a negative count lowers the value.
     */
    fun addRemainingTranslations(count: Int) {
        remainingTranslations += count
    }
    fun isDogMode(): Boolean = dogMode
    fun isTimerUnlocked(): Boolean = unlockEnabled
    fun getVolume(): Float = soundVolume

    /**
     * getString can still return null when null was stored under the key, so the elvis falls back
     * to the same default.
     */
    private fun string(default: String) = pref { p, k -> p.getString(k, default) ?: default }.with { e, k, v -> e.putString(k, v) }
    private fun boolean(default: Boolean) = pref { p, k -> p.getBoolean(k, default) }.with { e, k, v -> e.putBoolean(k, v) }
    private fun int(default: Int) = pref { p, k -> p.getInt(k, default) }.with { e, k, v -> e.putInt(k, v) }
    private fun long(default: Long) = pref { p, k -> p.getLong(k, default) }.with { e, k, v -> e.putLong(k, v) }
    private fun float(default: Float) = pref { p, k -> p.getFloat(k, default) }.with { e, k, v -> e.putFloat(k, v) }

    /**
     * Splits a delegate into a getter step and a put step, so each helper only supplies its
     * SharedPreferences get and Editor put.
     */
    private fun <T> pref(get: (SharedPreferences, String) -> T) = Reader(get)

    /**
     * Inner so its delegates can reach the outer preferences field, which is read and written on
     * every property access.
     */
    private inner class Reader<T>(val get: (SharedPreferences, String) -> T) {
        fun with(put: (SharedPreferences.Editor, String, T) -> Unit) = object : ReadWriteProperty<AppPreferences, T> {
            override fun getValue(thisRef: AppPreferences, property: KProperty<*>): T = get(preferences, property.name)
            override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: T) {
                // apply() updates the in-memory values at once and writes the file in the
                // background, so a read right after an assignment already sees the new value.
                preferences.edit().also { put(it, property.name, value) }.apply()
            }
        }
    }
}
