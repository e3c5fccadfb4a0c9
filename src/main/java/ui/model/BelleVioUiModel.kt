package ui.model

/**
 * One breed's detail as the breed screen shows it; a field missing in Firestore is empty.
 */
data class BelleVioUiModel(
    val characteristic: String,
    val description: String,
    val lifespan: String,
    val temperament: String,
    val forWhom: String,
    val advantages: String,
    val difficulties: String,
    val allowFoods: String,
    val restrictedFoods: String,
    val funFact: String,
)
