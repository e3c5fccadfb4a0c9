package audio

import android.content.Context
import android.media.MediaPlayer

/**
 * The click sound's player of the practice step pager: the last player made, so a click while it
 * plays is ignored.
 */
class SoundPlayerHolder(val context: Context) {
    /**
     * Null until a player is made.
     */
    var mediaPlayer: MediaPlayer? = null
}
