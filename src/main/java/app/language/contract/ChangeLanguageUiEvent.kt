package app.language.contract

import events.BaseEvent

/**
 * An event that the language screen sends to ChangeLanguageViewModel.
 */
interface ChangeLanguageUiEvent : BaseEvent
