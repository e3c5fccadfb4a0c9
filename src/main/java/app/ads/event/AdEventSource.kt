package app.ads.event

/** The network that served an ad. */
enum class AdEventSource { ADMOB }
