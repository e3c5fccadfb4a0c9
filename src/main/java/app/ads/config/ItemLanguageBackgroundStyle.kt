package app.ads.config

/** How the language rows are drawn: filled, or outlined. */
sealed class ItemLanguageBackgroundStyle

/**
 * These are objects, so a when over the sealed class needs no else branch.
 */
object ItemLanguageBackgroundDefault : ItemLanguageBackgroundStyle()

object ItemLanguageBackgroundStroke : ItemLanguageBackgroundStyle()
