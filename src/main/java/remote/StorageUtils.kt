package remote

/**
 * Paths of Cloud Storage objects.
 */
object StorageUtils {
    /**
     * A sound's grid picture for a density folder: sound-image/<folder>/<file name without its
     * extension>.webp (the same layout as the breed pictures).
     */
    fun join(fileName: String, folder: String?): String =
        "sound-image/$folder/${fileName.substringBeforeLast('.')}.webp"
}
