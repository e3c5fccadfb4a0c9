package mainflow.actions

/**
 * A null nextEvent means no follow-up event after returning home.
 */
data class ActionBackToHome(val nextEvent: NextEvent?) : MainAction()
