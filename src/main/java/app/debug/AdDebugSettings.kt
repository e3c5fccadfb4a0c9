package app.debug

/**
 * Ad debug options: an on/off flag plus the hashed ids of the test devices.
 */
class AdDebugSettings(
    val enabled: Boolean,
    val debugListTestDeviceHashedId: List<String>
)
