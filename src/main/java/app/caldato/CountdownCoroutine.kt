/*
 * Waits one second, then starts loading the translation again.
 */
package app.caldato

import kotlinx.coroutines.delay

suspend fun TranslateResultFragment.countdown() {
    delay(1000)
    loadTranslation()
}
