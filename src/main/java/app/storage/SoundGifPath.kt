package app.storage

/**
 * Storage path of a sound's animated picture for one density folder (mdpi … xxxhdpi), e.g.
 * "sound-gifs/xhdpi/dog_bark.gif" for "dog_bark.wav".
 */
fun buildSoundGifPath(fileName: String, density: String): String =
    "sound-gifs/$density/${fileName.substringBeforeLast('.')}.gif"
