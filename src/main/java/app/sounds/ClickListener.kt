package app.sounds

import android.view.View
import com.google.android.material.snackbar.Snackbar
import items.ItemListAdapter
import items.ListItem

class ClickListener(
  val kind: Int, val target: Any?,
  val payload: Any?
) : View.OnClickListener {

  /**
   * kind selects how target and payload are cast; a mismatched pair throws ClassCastException on
   * click.
   */
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val adapter = target as SoundAdapter
        val item = payload as SoundItem
        // Does nothing when no click listener is set.
        adapter.clickListener?.invoke(item)
      }
      1 -> {
        val adapter = target as ItemListAdapter
        val item = payload as ListItem
        adapter.onItemClick?.invoke(item)
      }
      else -> {
        val snackbar = target as Snackbar
        val listener = payload as View.OnClickListener
        Snackbar.a(snackbar, listener, view)
      }
    }
  }
}
