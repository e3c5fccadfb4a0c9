package mainflow

import events.BaseEvent

/**
 * An action of the main screen: the screens send it through SettingViewModel and
 * MainActivity.handleEvent runs it.
 */
abstract class MainAction : BaseEvent

/** Pops the top screen, or finishes when only one is left. */
object BackPressedAction : MainAction()

/** Shows the main pager with its tabs. */
object ShowHomeEvent : MainAction()

/** Opens the settings screen over the pager. */
object OpenSettings : MainAction()

/** Returns to the main host screen that is already on the back stack. */
object OpenMainHost : MainAction()

/**
 * Asks for the rating prompt; from the splash path it shows at once, otherwise only past the
 * network, open-count and rated checks.
 */
data class NextEvent(val isPathFromSplash: Boolean = false) : MainAction()
