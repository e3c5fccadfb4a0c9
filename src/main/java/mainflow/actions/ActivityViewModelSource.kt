/*
 * Supplies one MainActivity view-model piece on demand: n 0 gives the provider factory, 1 the
 * store, and any other value the creation extras.
 */
package mainflow.actions

import com.elnetra.featuremain.ui.MainActivity

class ActivityViewModelSource(private val activity: MainActivity, private val n: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (n) {
      0 -> activity.defaultViewModelProviderFactory
      1 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
  }
}
