/*
 * Wraps the androidx SimplePool so that acquire and release each run under one shared private
 * lock.
 */
package app.rating.pool

import androidx.core.util.Pools.SimplePool

class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }

    override fun acquire(): T? = synchronized(lock) { super.acquire() }
}
