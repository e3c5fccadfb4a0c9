package app.mainflow.event

/** Shows the rating prompt; when [isRatePrompt] is false only the review gates run. */
data class ShowRatePrompt(val isRatePrompt: Boolean) : FlowEvent()

/** Opens the caldato translation result for a recording of [inputDuration]. */
data class OpenCaldaToResult(val isCaldaTo: Boolean, val inputDuration: Long, val isFromHuman: Boolean) : FlowEvent()

/** Opens the microphone permission screen. */
object ShowPermission : FlowEvent()
