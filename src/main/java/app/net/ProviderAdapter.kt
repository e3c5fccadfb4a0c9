/*
 * Wraps a captured target as a zero-argument function whose result depends on kind: a list cast, a
 * list produced by another function, an iterator, a certificate list, or a file checked before it
 * is returned. The secondary constructor picks kind 1, so a plain function becomes the
 * list-producing case.
 */
package app.net

import A1.b_2
import I9.n_2
import a0.K_2
import a0.i_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.z0_2
import d0.k_2
import v4.t_2
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/**
 * Shared zero-argument function; [kind] selects what is produced from the captured [target].
 */
class ProviderAdapter(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    constructor(source: () -> Any?) : this(source, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> target as List<*>
        1 -> {
            try {
                (target as () -> Any?).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                // Only an unverified peer becomes an empty list; any other exception from the
                // source, or a non-List result, reaches the caller.
                emptyList<Any?>()
            }
        }
        2 -> (target as Iterable<*>).iterator()
        3 -> {
            val certificateSource = (target as n_2).e!!
            (certificateSource.a() as Iterable<*>).map { it as X509Certificate }
        }
        4 -> {
            val file = (target as K_2).a.invoke() as File
            val absolutePath = file.absolutePath
            // Test and add happen under one shared lock, so two concurrent calls for the same
            // absolute path cannot both pass; a repeat path throws IllegalStateException.
            synchronized(K_2.l) {
                val activeFiles = K_2.k
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }
        5 -> g0_2.c(target as z0_2)
        6 -> {
            val file = (target as b_2).invoke() as File
            val name = file.name
            // Only the text after the last dot counts, so a.b.c has extension c.
            val extension = name.substringAfterLast('.', "")
            val requiredExtension = k_2.b
            check(extension == requiredExtension) {
                "File extension for file: $file does not match required extension for Preferences file: $requiredExtension"
            }
            file
        }
        else -> t_2(target as i_2)
    }
}
