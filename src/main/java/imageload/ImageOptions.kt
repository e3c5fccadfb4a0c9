package imageload

import com.bumptech.glide.request.RequestOptions

/** Shared Glide request options. */
object ImageOptions {
    /**
     * One instance for all requests, built when the object is first used.
     */
    val centerCrop: RequestOptions = RequestOptions.centerCropTransform()
}
