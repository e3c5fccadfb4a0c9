package app.mainflow.event

/** Marks the host's player as started ([PracticeViewModel.started]). */
class PlayerStartStep(private val owner: MainHostFragment) {
    fun execute() {
        // Only the flag changes here; nothing is played or stopped.
        owner.viewModel.started = true
    }
}

/** Marks the host's player as stopped. */
class PlayerStopStep(private val owner: MainHostFragment) {
    fun execute() {
        owner.viewModel.started = false
    }
}
