package app.mainflow.event

/**
 * Same two fields as BelleVioData, but both non-null here.
 */
data class OpenBelleVio(val breedStringId: String, val breedName: String) : FlowEvent()
