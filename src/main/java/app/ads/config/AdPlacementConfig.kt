/*
 * Plain holder for ad placement flags, slot counts and page positions, with no logic.
 */
package app.ads.config

class AdPlacementConfig(
    val enabled: Boolean,
    val slotCount: Int,
    val showOnFirstPage: Boolean,
    val bannerEnabled: Boolean,
    val v2AdPagePositions: List<Any?>,
    val showOnSecondPage: Boolean,
    val showOnThirdPage: Boolean,
    val maxPerPage: Int
)
