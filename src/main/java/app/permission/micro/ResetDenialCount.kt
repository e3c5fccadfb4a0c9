/*
 * Suspending step that sets the host preferences' microDenialCount back to zero.
 */
package app.permission.micro

class ResetDenialCount(private val host: PermissionHost) {
    suspend operator fun invoke() {
        host.preferences.microDenialCount = 0
    }
}
