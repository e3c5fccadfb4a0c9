package app.mainflow.event

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PlayerStartCoroutine(private val owner: MainHostFragment) {
    suspend fun execute() {
        // The start step runs on Dispatchers.IO, and the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            PlayerStartStep(owner).execute()
        }
    }
}
