package storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The storage helper in the singleton graph, on the application context. */
@Singleton
class StorageHelper @Inject constructor(@ApplicationContext val context: Context)
