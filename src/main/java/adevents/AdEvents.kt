package adevents

import app.dashboard.DashboardEvent

/** Ad events that the app-open manager emits on the remote-config repository's dispatcher, by placement. */
class AdLoadedEvent(val placement: String) : DashboardEvent()

/**
 * Each event carries only its placement key, and listeners filter on it.
 */
class AdClickEvent(val placement: String) : DashboardEvent()

class AdShownEvent(val placement: String) : DashboardEvent()

class ReloadAdEvent(val placement: String) : DashboardEvent()

/** isLimit: the ad could not show because the app was not in the foreground (code 3); the ad is kept. */
class AdFailedEvent(val placement: String, val isLimit: Boolean) : DashboardEvent()
