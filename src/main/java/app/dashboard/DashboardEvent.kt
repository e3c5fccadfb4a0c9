package app.dashboard

/** What the remote-config repository emits on its dispatcher. Ad events extend it too. */
abstract class DashboardEvent {
    /**
     * A single shared instance that carries no data.
     */
    object Idle : DashboardEvent()
}

/** The remote-config load has stored every value; verbose is true when freshly fetched values were used. */
class VerboseEvent(val verbose: Boolean) : DashboardEvent()
