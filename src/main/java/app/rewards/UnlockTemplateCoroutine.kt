package app.rewards

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun SoundsFragment.unlockTemplateCoroutine() {
    // Runs unlockTemplateWork on the Dispatchers.IO context rather than the caller's.
    withContext(Dispatchers.IO) { unlockTemplateWork(this@unlockTemplateCoroutine) }
}
