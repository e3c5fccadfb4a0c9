/*
 * Forwards a click to SoundAdapter.clickListener with the bound item when kind is 0; other kinds
 * do nothing.
 */
package app.sounds

import android.view.View

class ClickListener(
  val kind: Int, val target: Any?,
  val payload: Any?
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val adapter = target as SoundAdapter
        val item = payload as SoundItem
        adapter.clickListener?.invoke(item)
      }
    }
  }
}
