package images

/**
 * What BaseFragment hands its screens for their list adapters' pictures (imageLoader()); the
 * pictures themselves load through Glide in each adapter.
 */
class ImageLoader
