package mainflow.actions

import mainflow.MainAction

/** Shares the store link of the app (settings "share"). */
object ShowLanguageEvent : MainAction()

/** Opens the privacy policy page (settings "privacy"). */
object SettingEventAnchor : MainAction()
