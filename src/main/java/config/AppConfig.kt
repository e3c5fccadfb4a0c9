package config

/** App-wide settings handed to the remote-config reader (AppModule.provideConfig). */
class AppConfig(
    /** Seconds a fetched remote config stays fresh before fetch asks again. */
    val minimumFetchIntervalSeconds: Long = 3600L,
)
