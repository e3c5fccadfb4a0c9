/*
 * Tears down a WebView as a Runnable: it stops loading, makes one extra call on API 29 and above,
 * loads about:blank, then destroys it, ignoring any Throwable.
 */
package app.webview

import android.os.Build
import android.webkit.WebView

import com.vungle.ads.internal.ui.k_2

class WebViewDestroyer(private val webView: WebView) : Runnable {
    override fun run() {
        try {
            webView.stopLoading()
            if (Build.VERSION.SDK_INT >= 29) {
                k_2.k(webView)
            }
            webView.loadUrl("about:blank")
            webView.destroy()
        } catch (e: Throwable) {
            // Failures while tearing down the WebView are ignored
        }
    }
}
