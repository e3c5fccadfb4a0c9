/*
 * Publishes an AdClickEvent for the placement through the AdSettings config repository, suspending
 * while it emits.
 */
package app.ads2

import adevents.AdClickEvent

suspend fun AdSettings.adClickEventCoroutine(placement: String) {
    configRepository.emit(AdClickEvent(placement))
}
