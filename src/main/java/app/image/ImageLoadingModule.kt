/*
 * Bundles unrelated jobs behind its interfaces: recognizing and wrapping SSL sockets, supplying
 * default load options, cross-fading a loaded drawable into an ImageView, and decoding base64
 * image data URLs into streams. It has no fields, so each method works only from its arguments and
 * the methods can be called in any order.
 */
package app.image

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.Base64
import common.Component
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLSocket
import options.LoadOptions
import options.OptionsFactory
import resolve.ResolverList
import storage.LockedCache
import storage.StorageManager
import storage.StorageNames
import target.ImageViewHolder
import tls.OpenSslSocketAdapter
import tls.SocketAdapter
import tls.SocketAdapterFactory
import transition.ImageTransition

class ImageLoadingModule() : SocketAdapterFactory, OptionsFactory, ImageTransition,
  com.bumptech.glide.c_2, Component {

  // The parameters are not kept; the objects built here are discarded.
  constructor(storageManager: StorageManager, samWithReceiverResolvers: ResolverList) : this() {
    StorageNames.DEFAULT
    ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    LockedCache()
  }

  override fun matchesSocket(socket: SSLSocket): Boolean {
    // The trailing dot limits matches to classes inside that package, not to packages that merely
    // share the prefix; the false argument keeps the comparison case-sensitive.
    return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt" + ".", false)
  }

  override fun transition(current: Any, holder: ImageViewHolder): Boolean {
    val drawable = current as Drawable
    val imageView = holder.imageView
    // An empty view gets a transparent placeholder because the fade always needs two layers to
    // blend between.
    val previous: Drawable = imageView.drawable ?: ColorDrawable(0)
    val crossFade = TransitionDrawable(arrayOf(previous, drawable))
    // With cross-fade off, the old layer stays drawn underneath while the new one fades in over it
    // for 300 ms.
    crossFade.setCrossFadeEnabled(false)
    crossFade.startTransition(300)
    imageView.setImageDrawable(crossFade)
    return true
  }

  override fun build(): LoadOptions {
    return LoadOptions()
  }

  override fun create(socket: SSLSocket): SocketAdapter {
    val socketClass: Class<*> = socket.javaClass
    var candidate: Class<*> = socketClass
    // Walk up the hierarchy until the OpenSSL implementation class is found.
    while (candidate.simpleName != "OpenSSLSocketImpl") {
      // The socket's own class is tested first and only the simple name counts, so the match can
      // sit in any package; reaching Object, whose superclass is null, throws.
      candidate = candidate.superclass
              ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
    }
    return OpenSslSocketAdapter(candidate)
  }

  companion object {
    @JvmStatic
    fun decodeDataUrl(url: String): ByteArrayInputStream {
      if (!url.startsWith("data:image")) {
        throw IllegalArgumentException("Not a valid image data URL.")
      }
      // For 'data:image/png;base64,<payload>' the first comma splits off the header, which must
      // end in ';base64'; an empty payload yields an empty stream, and malformed base64 makes
      // Base64.decode throw IllegalArgumentException.
      val commaIndex = url.indexOf(',')
      if (commaIndex == -1) {
        throw IllegalArgumentException("Missing comma in data URL.")
      }
      if (!url.substring(0, commaIndex).endsWith(";base64")) {
        throw IllegalArgumentException("Not a base64 image data URL.")
      }
      val bytes = Base64.decode(url.substring(commaIndex + 1), 0)
      return ByteArrayInputStream(bytes)
    }
  }
}
