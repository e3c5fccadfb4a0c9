package route

import app.net.Address
import app.net.Call
import app.net.EventListener
import app.net.HttpUrl
import app.util.ListUtils
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
        private val address: Address,
        private val routeDatabase: RouteDatabase,
        private val call: Call,
        private val eventListener: EventListener
) {

    // State for negotiating the next proxy to use.
    private var proxies: List<Proxy> = emptyList()

    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    // Index of the next proxy to try.
    private var nextProxyIndex: Int = 0

    init {
        // Runs before postponedRoutes is initialized, because Kotlin initializes in declaration
        // order, so resetNextProxy must never touch postponedRoutes.
        resetNextProxy(address.url)
    }

    /** Returns true if there's another set of routes to attempt. */
    operator fun hasNext(): Boolean {
        // Postponed routes keep this true after every proxy has been tried.
        return nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()
    }

    private fun resetNextProxy(url: HttpUrl) {
        val uri = url.toUri()
        proxies = if (uri.host == null) {
            // A URI without a host can only be reached directly.
            ListUtils.immutableListOf(Proxy.NO_PROXY)
        } else {
            // Use the ProxySelector's choices, or a direct connection if it has none.
            val proxiesOrNull = address.proxySelector.select(uri)
            // A null or empty selector result falls back to a direct connection, so proxies always
            // holds at least one entry.
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                ListUtils.toImmutableList(proxiesOrNull)
            } else {
                ListUtils.immutableListOf(Proxy.NO_PROXY)
            }
        }
        // Restart iteration at the first proxy of the new list.
        nextProxyIndex = 0
    }

    companion object

    // State for negotiating failed routes
    private val postponedRoutes: MutableList<Any> = ArrayList()
}
