/*
 * Returns the default provider factory of the lazily resolved view-model store owner when that
 * owner offers one, and otherwise the fragment's own default factory.
 */
package app.soundplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryGetter(
    private val fragment: SoundPlayerFragment,
    private val viewModelLazy: kotlin.Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Reading viewModelLazy.value creates the owner on the first call. Every kind value,
            // including unknown ones, goes through this same lookup.
            0 -> {
                val storeOwner = viewModelLazy.value
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }

            else -> {
                val storeOwner = viewModelLazy.value
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
