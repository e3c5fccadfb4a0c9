package app.caldato

/**
 * One pet-to-human phrase: its string resource and that resource's name.
 */
data class AnimalToHuman(val resId: Int, val key: String)
