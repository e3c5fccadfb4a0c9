/*
 * Opens a classpath resource as a stream: the system class loader is used when this object has no
 * loader, otherwise a Firebase-instrumented URL connection with caching off.
 */
package app.resource

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

object ResourceLoader {
    fun openResource(path: String): InputStream? {
        val classLoader: ClassLoader? = ResourceLoader::class.java.getClassLoader()
        if (classLoader == null) {
            return ClassLoader.getSystemResourceAsStream(path)
        }
        // A missing resource returns null rather than throwing.
        val resource: URL = classLoader.getResource(path) ?: return null
        val connection = FirebasePerfUrlConnection.instrument(resource.openConnection()) as URLConnection
        connection.useCaches = false
        return connection.getInputStream()
    }
}
