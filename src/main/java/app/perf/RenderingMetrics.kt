package app.perf

/**
 * Frame counts and times for one activity interval.
 */
data class RenderingMetrics(
    val totalFrames: Long,
    val slowFrames: Long,
    val frozenFrames: Long,
    val totalFreezeTimeMs: Long,
    val foregroundTimeMs: Long?
)
