package app.screens

/**
 * The screen a fragment or flow stands for. [key] names it in logs and in the main host's
 * arguments; an enum is Serializable, so a SavedStateHandle can keep it.
 */
enum class PageType(val key: String) {
    /**
     * Each key is the same as its constant's name; renaming a constant without changing its key
     * splits logs from code.
     */
    SPLASH("SPLASH"),
    MAIN("MAIN"),
    NONE("NONE"),
    PERMISSION("PERMISSION"),
    PRACTICES("PRACTICES"),
    PRACTICE_STEP("PRACTICE_STEP"),
    SETTING("SETTING"),
    SOUNDS("SOUNDS"),
    SOUND_PLAYER("SOUND_PLAYER"),
    TEMPLATES("TEMPLATES"),
    TEMPLATE_RESULT("TEMPLATE_RESULT"),
    TRANSLATE_RECORD("TRANSLATE_RECORD"),
    TRANSLATE_RESULT("TRANSLATE_RESULT"),
    BREED_DETAIL("BREED_DETAIL"),
}
