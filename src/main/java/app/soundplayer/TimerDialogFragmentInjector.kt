package app.soundplayer

/**
 * Marks the fragment component that BaseHiltFragment injects a TimerDialogFragment from.
 */
interface TimerDialogFragmentInjector
