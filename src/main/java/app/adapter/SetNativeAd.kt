package app.adapter

import ads.AdUiResource
import app.sounds.AdsSoundItem
import app.sounds.SoundAdapter

/**
 * Puts the ad row for uiResource at position: it replaces an ad row already there, else it is
 * inserted. Nothing happens while the list is shorter than position (not loaded yet).
 */
fun SoundAdapter.setNativeAd(position: Int, uiResource: AdUiResource) {
    // Works on a copy, because the differ's current list is read-only.
    val items = ArrayList(differ.currentList)
    // position equal to the size is allowed, and the ad row is appended.
    if (position > items.size) return
    if (position < items.size && items[position] is AdsSoundItem) {
        items[position] = AdsSoundItem(uiResource)
    } else {
        items.add(position, AdsSoundItem(uiResource))
    }
    submitItems(items)
}
