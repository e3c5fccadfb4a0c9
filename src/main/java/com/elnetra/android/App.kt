/*
 * Creates the app's notification channel and starts the TFLite runtime initialization with
 * automatic download enabled. It does both after the base class's onCreate has run. The resulting
 * task gets an InitSuccessListener, then separate success, failure and cancel handlers, and
 * onCreate returns without waiting for the task to finish.
 */
package com.elnetra.android

import errors.FailureHandler
import tflite.InitSuccessListener
import tflite.TfLiteInitializer
import com.google.android.gms.internal.tflite_task_audio.zzj
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.dynamite.TfLiteDynamite
import com.elnetra.base.BaseApp
import dagger.hilt.android.HiltAndroidApp
import app.di2.InitCancelListener as CanceledHandler
import callbacks.SuccessHandler

@HiltAndroidApp(BaseApp::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()

        notificationHelper.createChannel()

        val task = TfLiteInitializer(
            this,
            TfLiteDynamite.createDefaultExecutor(),
            zzj.CUSTOMER_TASKS_AUDIO
        ).initialize(TfLiteInitializationOptions.builder().setEnableAutomaticDownload(true).build())
            .addOnSuccessListener(InitSuccessListener.INSTANCE)

        // These handlers attach to the task returned by the chained addOnSuccessListener call, so
        // they observe the same initialization.
        task.addOnSuccessListener(SuccessHandler(0))
        task.addOnFailureListener(FailureHandler(2))
        task.addOnCanceledListener(CanceledHandler())
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Read by the TFLite listeners; stays 0. */
        @JvmField
        var initFlag = 0
    }
}
