package app.language.contract

import events.BaseEvent

/**
 * The one effect that ChangeLanguageViewModel sends back for every ChangeLanguageUiEvent.
 */
object ChangeLanguageUiEffect : BaseEvent
