/*
 * Returns one of four injected dependencies of a BaseFragment, chosen by an integer type, calling
 * get() on its Lazy each time it is invoked.
 */
package app.screens

import app.screens.BaseFragment as DependencyHolder

class LazyDependencyProvider(
    private val holder: DependencyHolder<*>,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        // 0, 1 and 2 choose preferences, ad controller and remote config; any other value, such as
        // 3 or -1, chooses the network manager.
        return when (type) {
            0 -> holder.appPreferencesLazy.get()
            1 -> holder.adsManagerLazy.get()
            2 -> holder.remoteConfigRepositoryLazy.get()
            else -> holder.networkConnectionManagerLazy.get()
        }
    }
}
