package session

/** What a TickTimer calls: each tick with the time left, then the end. */
interface TickListener {
    /**
     * The time left never goes below zero, because a tick fires only while elapsed is no more than
     * duration.
     */
    fun onTick(millisUntilFinished: Long)

    fun onFinish()
}
