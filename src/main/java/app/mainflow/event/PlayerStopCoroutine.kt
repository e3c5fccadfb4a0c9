package app.mainflow.event

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PlayerStopCoroutine(private val owner: MainHostFragment) {
    suspend fun execute() {
        // The stop step runs on Dispatchers.IO, and execute returns only after it completes.
        withContext(Dispatchers.IO) {
            PlayerStopStep(owner).execute()
        }
    }
}
