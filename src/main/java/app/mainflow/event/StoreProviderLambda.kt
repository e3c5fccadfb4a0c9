/*
 * Supplies the lazy owner's ViewModelStore or its creation extras, depending on kind.
 */
package app.mainflow.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class StoreProviderLambda(
    private val lazyOwner: Lazy<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Even kinds 0 to 28 yield the store; any other kind, e.g. 3 or 30, yields extras, or
            // Empty when the owner has no default factory.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
