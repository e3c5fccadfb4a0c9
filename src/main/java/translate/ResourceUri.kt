package translate

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** The android.resource:// URI of one of this app's resources. */
fun Context.resourceUri(resId: Int): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(packageName)
    .appendPath(resId.toString())
    .build()
