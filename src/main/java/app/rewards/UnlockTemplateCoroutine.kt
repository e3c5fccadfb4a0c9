package app.rewards

import kotlinx.coroutines.withContext
import m9.K_2

suspend fun SoundsFragment.unlockTemplateCoroutine() {
    // Runs unlockTemplateWork on the K_2.b context rather than the caller's.
    withContext(K_2.b) { unlockTemplateWork(this@unlockTemplateCoroutine) }
}
