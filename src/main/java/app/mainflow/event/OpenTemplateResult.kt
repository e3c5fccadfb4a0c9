/*
 * Flow event carrying a template result's flag, repeat count, resources and file.
 */
package app.mainflow.event

data class OpenTemplateResult(
    val isDog: Boolean,
    val repeat: Int,
    val resIcon: Int,
    val resLabel: Int,
    val fileName: String,
) : FlowEvent()
