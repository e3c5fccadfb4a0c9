// Stand-in for Play services TFLite's TfLiteDynamite (com.google.android.gms.tflite.dynamite): the
// executor App hands to the initialisation; here it runs each task at once on the caller's thread.
package com.google.android.gms.tflite.dynamite

import java.util.concurrent.Executor

object TfLiteDynamite {
    @JvmStatic
    fun createDefaultExecutor(): Executor = Executor { it.run() }
}
