/*
 * Suspending step that clears denialCount on a grant and adds one to it on a denial.
 */
package app.permission.micro

class SetDenialCount(private val host: PermissionHost, private val isGranted: Boolean) {
    suspend operator fun invoke() {
        if (isGranted) {
            host.preferences.denialCount = 0
        } else {
            host.preferences.denialCount++
        }
    }
}
