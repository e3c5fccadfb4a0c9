/*
 * Suspending step that adds one to the host preferences' microDenialCount.
 */
package app.permission.micro

class IncrementDenialCount(private val host: PermissionHost) {
    suspend operator fun invoke() {
        host.preferences.microDenialCount++
    }
}
