/*
 * Publishes an AdLoadedEvent for the placement through the AdSettings config repository,
 * suspending while it emits.
 */
package app.ads2

import adevents.AdLoadedEvent

suspend fun AdSettings.adLoadedEventCoroutine(placement: String) {
    configRepository.emit(AdLoadedEvent(placement))
}
