package app.mainflow.event

import kotlinx.coroutines.withContext
import m9.K_2

class PlayerStartCoroutine(private val owner: MainHostFragment) {
    suspend fun execute() {
        // The start step runs on K_2.b, and the caller suspends until it finishes.
        withContext(K_2.b) {
            PlayerStartStep(owner).execute()
        }
    }
}
