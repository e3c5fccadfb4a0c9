package app.sounds

/**
 * A row of a sounds list: a sound (view type 1) or an ad (view type 2). The id is the adapter's
 * stable id.
 */
abstract class SoundItem {
    /**
     * Two rows with the same id are the same item to SoundDiffCallback.
     */
    abstract val id: Int
    abstract val viewType: Int
}
