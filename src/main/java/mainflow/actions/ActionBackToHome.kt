/*
 * Main-flow action data carrying an optional next event, which is null when none follows.
 */
package mainflow.actions

import mainflow.MainAction
import mainflow.NextEvent

data class ActionBackToHome(val nextEvent: NextEvent?) : MainAction()
