package com.booking.perfsuite.startup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock

/**
 * A dummy content provider responsible for capturing the app process start time.
 * This provider is automatically initialized by Android *before* [android.app.Application.onCreate] is called.
 */
class AppStartTimeProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Uptime rather than wall time, so the value compares directly with
        // Process.getStartUptimeMillis and is immune to clock changes.
        c = SystemClock.uptimeMillis()
        // Returning true reports the provider as loaded; it serves no data.
        return true
    }

    /**
     * Every data operation is a no-op: queries and inserts yield null, deletes and updates report
     * zero rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        /**
         * The system uptime in milliseconds when this provider was created.
         */
        var c: Long = 0L
            /**
             * Only this provider writes the value; it stays 0 until onCreate runs.
             */
            private set
    }
}
