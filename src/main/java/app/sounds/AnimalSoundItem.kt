/*
 * A sound list row holding a label resource and a file name; its viewType of 1 sends it to the
 * sound layout in SoundAdapter.
 */
package app.sounds

data class AnimalSoundItem(
  override val id: Int,
  val resLabel: Int,
  val fileName: String
) : SoundItem() {

  /**
   * resIcon and viewType are body constants, so the explicit equals and hashCode compare them even
   * though they never differ between instances.
   */
  val resIcon: Int = -1
  override val viewType: Int = 1

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnimalSoundItem) return false
    if (id != other.id) return false
    if (viewType != other.viewType) return false
    if (resIcon != other.resIcon) return false
    if (resLabel != other.resLabel) return false
    return fileName == other.fileName
  }

  override fun hashCode(): Int {
    var result = id.hashCode() * 31
    result = (viewType.hashCode() + result) * 31
    result = (resIcon.hashCode() + result) * 31
    result = (resLabel.hashCode() + result) * 31
    return fileName.hashCode() + result
  }

  override fun toString(): String {
    return "AnimalSound(id=$id, viewType=$viewType, resIcon=$resIcon, resLabel=$resLabel, fileName=$fileName)"
  }
}
