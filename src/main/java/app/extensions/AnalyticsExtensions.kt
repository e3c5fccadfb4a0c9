package app.extensions

import analytics.AnalyticsManager

/** Logs the event only the first time it happens on this install; the logged names are kept in the preferences. */
fun AnalyticsManager.logEventUnique(name: String) {
    // An empty preference gives no names. A name that holds a comma would be split apart and never
    // match.
    val logged = preferences.loggedEvents.split(',').filter { it.isNotEmpty() }
    if (name in logged) return
    preferences.loggedEvents = (logged + name).joinToString(",")
    logEvent(name)
}
