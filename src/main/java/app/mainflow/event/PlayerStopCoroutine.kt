package app.mainflow.event

import kotlinx.coroutines.withContext
import m9.K_2

class PlayerStopCoroutine(private val owner: MainHostFragment) {
    suspend fun execute() {
        // The stop step runs on K_2.b, and execute returns only after it completes.
        withContext(K_2.b) {
            PlayerStopStep(owner).execute()
        }
    }
}
