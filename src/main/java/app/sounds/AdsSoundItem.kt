/*
 * A list row for an ad's UI state with fixed id 100000 and viewType 2, so equality between two
 * such rows turns only on adsUiResource.
 */
package app.sounds

import ads.AdUiResource as AdsUiResource

class AdsSoundItem(
  var adsUiResource: AdsUiResource
) : SoundItem() {
  override val id: Int
    get() = 100000
  override val viewType: Int
    get() = 2

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdsSoundItem) return false
    if (id != other.id) return false
    if (viewType != other.viewType) return false
    return adsUiResource == other.adsUiResource
  }

  override fun hashCode(): Int {
    // For example, 100000 * 31 = 3100000, plus viewType 2 gives 3100002, times 31 gives 96100062,
    // and then the resource's hash is added.
    var result = id.hashCode() * 31
    result = (viewType.hashCode() + result) * 31
    return adsUiResource.hashCode() + result
  }

  override fun toString(): String {
    return "AdsSound(id=$id, viewType=$viewType, adsUiResource=$adsUiResource)"
  }
}
