package listeners

/** Run by the cannot-detect dialog's try-again button, before the dialog closes. */
typealias CannotDetectListener = () -> Unit
