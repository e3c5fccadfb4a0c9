package app.rewards

/**
 * A sound template of the templates list: ids 1 to 20 are dog templates, 21 to 38 cat templates.
 * Locked until its id is in the unlocked-sound preference.
 */
data class AnimalTemplate(
    val folderUrl: String,
    override val templateId: Int,
    val imageRes: Int,
    val actualTitle: Int,
    val loadCount: Int,
    var isUnlocked: Boolean = false,
) : SoundListItemManager() {
    /** The names that the templates page reads. */
    val fileName: String get() = folderUrl
    val iconRes: Int get() = imageRes
    val labelRes: Int get() = actualTitle
    val repeat: Int get() = loadCount
    /**
     * The setter's Java name is markUnlocked. Both accessors only forward to isUnlocked, so
     * unlocked and isUnlocked always hold the same value.
     */
    @set:JvmName("markUnlocked")
    var unlocked: Boolean
        get() = isUnlocked
        set(value) {
            isUnlocked = value
        }
}

/** A template row as the templates page calls it. */
typealias SoundItem = AnimalTemplate
