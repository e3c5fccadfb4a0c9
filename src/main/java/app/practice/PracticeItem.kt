package app.practice

/**
 * A practice of the practices list; key is what the unlock string stores.
 */
data class PracticeItem(
    val id: Long,
    val iconRes: Int,
    val titleRes: Int,
    val key: String,
    var isUnlocked: Boolean = false,
)
