package com.elnetra.base.glide

import A1.c_2
import H1.n_2
import I1.i_2
import N1.u_2
import U1.a_2
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.g_2
import com.bumptech.glide.l_2
import com.google.firebase.storage.h_2
import java.io.InputStream

/**
 * Glide configuration module for the application.
 *
 * Registers a loader for Firebase Storage models and applies global settings:
 * log level, decode format and cache sizes.
 */
class MyAppGlideModule : a_2() {

    /**
     * Registers a model loader that reads Firebase Storage models as input streams.
     *
     * @param context The application context.
     * @param glide The Glide instance.
     * @param registry The component registry to which the model loader is added.
     */
    override fun a(context: Context, glide: Glide, registry: l_2) {
        // Requests whose model is an h_2 are turned into an InputStream by the w2.a_2 loader;
        // without this registration Glide has no loader for that model type.
        registry.c(h_2::class.java, InputStream::class.java, w2.a_2())
    }

    /**
     * Applies custom configuration options to Glide.
     * Sets the log level, the default decode format and the cache sizes.
     *
     * @param context The application context.
     * @param builder The Glide builder to configure.
     */
    override fun b(context: Context, builder: g_2) {
        builder.l = Log.DEBUG

        // Configure default request options such as decode format
        val requestOptions = W1.g_2()
            .t(u_2.f, E1.a_2.PREFER_RGB_565)
            .t(R1.l_2.a, E1.a_2.PREFER_RGB_565)
            .e()
        // RGB_565 is set under both u_2.f and R1.l_2.a, so requests read through either option key
        // get the same decode format.
        builder.m = c_2(requestOptions, 21)

        // Configure cache sizes
        builder.f = i_2((20 * 1024 * 1024).toLong())
        // Each size is multiplied as Int before toLong: 30 * 1024 * 1024 = 31,457,280, and the 100
        // MB disk value 104,857,600 is still far below Int.MAX_VALUE, so nothing overflows.
        builder.d = n_2((30 * 1024 * 1024).toLong())

        // Configure disk cache size (100 MB) in internal cache directory
        builder.i = I1.h_2(context, (100 * 1024 * 1024).toLong())
    }
}
