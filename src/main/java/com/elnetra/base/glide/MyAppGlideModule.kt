package com.elnetra.base.glide

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.module.AppGlideModule
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/**
 * Glide configuration module for the application.
 *
 * Registers a loader for Firebase Storage models and applies global settings:
 * log level, decode format and cache sizes.
 */
class MyAppGlideModule : AppGlideModule() {

    /**
     * Registers a model loader that reads Firebase Storage models as input streams.
     *
     * @param context The application context.
     * @param glide The Glide instance.
     * @param registry The component registry to which the model loader is added.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Requests whose model is a StorageReference are turned into an InputStream by the FirebaseImageLoader;
        // without this registration Glide has no loader for that model type.
        registry.append(StorageReference::class.java, InputStream::class.java, com.firebase.ui.storage.images.FirebaseImageLoader.Factory())
    }

    /**
     * Applies custom configuration options to Glide.
     * Sets the log level, the default decode format and the cache sizes.
     *
     * @param context The application context.
     * @param builder The Glide builder to configure.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.DEBUG)

        // Configure default request options such as decode format
        val requestOptions = com.bumptech.glide.request.RequestOptions()
            .set(Downsampler.DECODE_FORMAT, com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
            .set(com.bumptech.glide.load.resource.gif.GifOptions.DECODE_FORMAT, com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
            .disallowHardwareConfig()
        // RGB_565 is set under both Downsampler and GifOptions DECODE_FORMAT, so requests read through either option key
        // get the same decode format.
        builder.setDefaultRequestOptions(requestOptions)

        // Configure cache sizes
        builder.setMemoryCache(LruResourceCache((20 * 1024 * 1024).toLong()))
        // Each size is multiplied as Int before toLong: 30 * 1024 * 1024 = 31,457,280, and the 100
        // MB disk value 104,857,600 is still far below Int.MAX_VALUE, so nothing overflows.
        builder.setBitmapPool(LruBitmapPool((30 * 1024 * 1024).toLong()))

        // Configure disk cache size (100 MB) in internal cache directory
        builder.setDiskCache(com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, (100 * 1024 * 1024).toLong()))
    }
}
