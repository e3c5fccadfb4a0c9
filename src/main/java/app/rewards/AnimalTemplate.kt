package app.rewards

/**
 * A sound template of the templates list: ids 1 to 20 are dog templates, 21 to 38 cat templates.
 * Locked until its id is in the unlocked-sound preference.
 */
data class AnimalTemplate(
    val folderUrl: String,
    val templateId: Int,
    val imageRes: Int,
    val actualTitle: Int,
    val loadCount: Int,
    var isUnlocked: Boolean = false,
)
