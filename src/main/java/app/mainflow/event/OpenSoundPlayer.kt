/*
 * Flow event carrying a sound file, icon resource, title and origin flag.
 */
package app.mainflow.event

data class OpenSoundPlayer(
    val fileName: String,
    val resIcon: Int,
    val isOpenFromResult: Boolean,
    val title: String,
) : FlowEvent()
