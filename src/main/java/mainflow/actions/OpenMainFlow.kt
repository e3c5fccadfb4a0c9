/*
 * Main-flow action data that opens a screen of the given page type, with optional payloads for the
 * screens that need them.
 */
package mainflow.actions

import mainflow.MainAction
import app.screens.PageType
import com.elnetra.featuremain.ui.mainflow.BelleVioData
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import com.elnetra.featuremain.ui.mainflow.TemplateResultData

/**
 * Only screenType is required; the other fields default to an empty string or null.
 */
data class OpenMainFlow(
  val screenType: PageType,
  val translateType: String = "",
  val soundPlayerData: SoundPlayerData? = null,
  val templateResultData: TemplateResultData? = null,
  val practiceKey: String = "",
  val belleVioData: BelleVioData? = null,
) : MainAction()
