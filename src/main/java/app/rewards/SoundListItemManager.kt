package app.rewards

import ads.AdUiResource

/** A row of a templates page: a template, or the inline ad (AdsTemplate). */
sealed class SoundListItemManager {
    /**
     * TemplateDiffCallback matches rows by this id.
     */
    abstract val templateId: Int
}

/** The inline ad row; its id matches no template. */
data class AdsTemplate(val uiResource: AdUiResource) : SoundListItemManager() {
    /**
     * Every ad row has id -1, so two ad rows count as the same item in the diff.
     */
    override val templateId: Int get() = -1
}
