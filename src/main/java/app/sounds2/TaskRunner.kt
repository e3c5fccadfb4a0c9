/*
 * Runs one of many unrelated jobs picked by the integer kind, casting the untyped payload to the
 * type that job needs, so a mismatched payload fails at the cast. Kinds 0 to 28 have their own
 * branches, and any other value treats the payload as a MaterialBackOrchestrator. Kinds 2 and 3
 * queue a new TaskRunner with the same payload and kind after each run, which makes them repeating
 * jobs, and kind 7 only throws.
 */
package app.sounds2

import F.i_2
import F.j_2
import G7.w_2
import L3.B_2
import L3.L_2
import L3.m_2
import L3.p_2
import P3.y_2
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.widget.EditText
import androidx.appcompat.app.t_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.i0_2
import androidx.fragment.app.o_2
import androidx.fragment.app.v0_2
import app.translate.RecordViewModel
import com.airbnb.lottie.H_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.k_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.I_2
import org.tensorflow.lite.task.gms.audio.classifier.Classifications

/**
 * Every branch casts payload to a non-null type, so a null payload fails whatever the kind.
 */
class TaskRunner(val payload: Any?, val kind: Int) : Runnable {
    override fun run(){
        when (kind) {
            20 -> { MessagingServiceImpl.c(payload as AppLovinCommunicatorMessage) }
            15 -> { v1.p_2.b(payload as InputStream) }
            25 -> { MaxNativeAdView.c(payload as MaxNativeAdView) }
            18 -> { AppLovinFullscreenActivity.a(payload as AppLovinFullscreenActivity) }
            // Field b holds an optional S7.a_2 action; when it is null nothing happens.
            10 -> {
                val seekCancelLambda = payload as I_2
                val action = seekCancelLambda.b as S7.a_2?
                action?.invoke()
            }
            24 -> {
                k_2.b(payload as k_2)
            }
            7 -> {
                // Both paths throw. An OutOfMemoryError is rethrown as a new OutOfMemoryError
                // carrying the original as its cause, so it stays an Error, and anything else is
                // wrapped in a RuntimeException.
                val t = (payload as Throwable)
                if (t is OutOfMemoryError) {
                    val outOfMemoryError = OutOfMemoryError("Firestore (25.1.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemoryError.initCause(t)
                    throw outOfMemoryError
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (25.1.1).", t)
                }
            }
            27 -> { CarouselLayoutManager.d(payload as CarouselLayoutManager) }
            26 -> { MaxAdPlacer.c(payload as MaxAdPlacer) }
            16 -> { v1.p_2.b(payload as ZipInputStream) }
            19 -> { com.applovin.exoplayer2.ui.b_2.b(payload as com.applovin.exoplayer2.ui.b_2) }
            17 -> { (payload as H_2).c() }
            9 -> { t_2.u(payload as Context) }
            5 -> {
                val stream = (payload as J.d_2).d as P3.d_2
                Q3.q_2.a(1, stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.h = P3.D_2.Open
                stream.l.a()
                // The HEALTH_CHECK_TIMEOUT timer is armed only while stream.a holds no handle, so
                // running this on a stream that already has one never schedules a second check.
                if (stream.a == null) {
                    val task = P3.a_2(stream, 0)
                    val timeout = P3.d_2.p
                    val timerId = Q3.g_2.HEALTH_CHECK_TIMEOUT
                    stream.a = stream.f.a(timerId, timeout, task)
                }
            }
            23 -> {
                com.applovin.impl.sdk.f_2.a(payload as com.applovin.impl.sdk.f_2)
            }
            2 -> {
                val scheduler = payload as A7.d_2
                val backfiller = scheduler.d as L3.e_2
                val task = H3.j_2(backfiller, 3)
                // i runs the backfill under the label Backfill Indexes. After its count is logged,
                // a new kind 2 runner is queued after L3.e_2.g under INDEX_BACKFILL; if i throws,
                // nothing is queued and the repetition stops.
                val result = backfiller.b.i("Backfill Indexes", task) as Int
                Q3.q_2.a(1, "IndexBackfiller", "Documents written: %s", result)
                (scheduler.c as Q3.h_2).a(Q3.g_2.INDEX_BACKFILL, L3.e_2.g, TaskRunner(scheduler, 2))
            }
            3 -> {
                val scheduler = payload as C1.d_2
                val garbageCollector = scheduler.f as m_2
                val params = scheduler.g as L3.r_2
                val task = L3.h_2(1, garbageCollector, params)
                // The p_2 result is discarded. c becomes true and a new kind 3 runner is queued
                // after L3.r_2.d only once i returns, so an exception in i ends the cycle.
                garbageCollector.a.i("Collect garbage", task) as p_2
                scheduler.c = true
                val delay = L3.r_2.d
                val timerId = Q3.g_2.GARBAGE_COLLECTION
                (scheduler.d as Q3.h_2).a(timerId, delay, TaskRunner(scheduler, 3))
            }
            1 -> {
                val activity = payload as Activity
                // A finishing activity is left alone; from API 28 on, a plain recreate() is used.
                if (activity.isFinishing) return
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    activity.recreate()
                } else {
                    // On API 26 and 27 the manual path needs relaunchMethod, while lower levels do
                    // not; either way j_2.e or j_2.d must be non-null. For example, API 27 with a
                    // null j_2.f goes straight to the recreate() at the end, and API 25 needs only
                    // e or d.
                    val needsRelaunch = sdkInt == 26 || sdkInt == 27
                    val relaunchMethod = j_2.f
                    if ((!needsRelaunch || relaunchMethod != null) && (j_2.e != null || j_2.d != null)) {
                        // Any failure below falls back to a plain recreate().
                        try {
                            val token = j_2.c.get(activity)
                            // A null token or activity thread also falls through to the final
                            // recreate().
                            if (token != null) {
                                val activityThread = j_2.b.get(activity)
                                if (activityThread != null) {
                                    val application = activity.application
                                    val callbacks = i_2(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = j_2.g
                                    // The callbacks are registered and an F.h_2 task built with 0
                                    // and the token is posted before the relaunch. The F.h_2 task
                                    // built with 1, the application and the callbacks is posted on
                                    // both the success and the failure path.
                                    handler.post(F.h_2(0, callbacks, token))
                                    try {
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (error: Throwable) {
                                        handler.post(F.h_2(1, application, callbacks, false))
                                        throw error
                                    }
                                    handler.post(F.h_2(1, application, callbacks, false))
                                    // Returning here skips the final recreate(), so a successful
                                    // relaunch is not followed by a second one.
                                    return
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    activity.recreate()
                }
            }
            4 -> {
                // A one-element array lets the B_2 callback passed to y record a match; it stays
                // false unless that callback sets it.
                val migrationFound = arrayOf(false)
                val persistence = (payload as s1.d_2).b as L_2
                persistence.n("SELECT migration_name FROM data_migrations").y(B_2(migrationFound, 1))
                if (migrationFound[0]) {
                    val uids = HashSet<String>()
                    // Distinct user ids with queued mutations are collected first. On a read
                    // failure the cursor is closed, with any close error attached as suppressed,
                    // before rethrowing; on success it is closed after the loop.
                    val cursor = persistence.n("SELECT DISTINCT uid FROM mutation_queues").g0()
                    try {
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    } catch (error: Throwable) {
                        if (cursor != null) {
                            try {
                                cursor.close()
                            } catch (closeError: Throwable) {
                                error.addSuppressed(closeError)
                            }
                        }
                        throw error
                    }
                    cursor.close()
                    // For each user, every key touched by any pending mutation batch is gathered.
                    // The remote documents for those keys are then passed to b0 on a view built
                    // from that user's mutation queue, overlay cache and index manager.
                    for (uid in uids) {
                        val user = I3.e_2(uid)
                        val mutationQueue = persistence.c(user, persistence.b(user))
                        val mutatedKeys = HashSet<Any?>()
                        for (mutationBatch in mutationQueue.c()) {
                            mutatedKeys.addAll(mutationBatch.a())
                        }
                        val overlayCache = persistence.a(user)
                        val indexManager = persistence.b(user)
                        val remoteDocuments = persistence.e
                        val localDocumentsView = B.d_2(remoteDocuments, mutationQueue, overlayCache, indexManager)
                        localDocumentsView.b0(remoteDocuments.A(mutatedKeys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after all users are processed, so a
                    // failure partway leaves the row in place.
                    persistence.m("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                    return
                }
                return
            }
            12 -> {
                val controller = payload as o_2
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                // enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (operation in controller.c) {
                    operation.a.c(controller)
                }
            }
            13 -> {
                Fragment.a(payload as Fragment)
                return
            }
            8 -> {
                val delayedTask = payload as B.d_2
                (delayedTask.f as Q3.h_2).d()
                // f.d() always runs, but T() and the stored Runnable c run only while d holds a
                // ScheduledFuture; when d is null the task body is skipped.
                if ((delayedTask.d as ScheduledFuture<*>?) != null) {
                    delayedTask.T()
                    (delayedTask.c as Runnable).run()
                }
            }
            6 -> {
                val tracker = payload as y_2
                // c is cleared first. The check then expects state 1, and after reporting the
                // timeout message the tracker moves to state 3.
                tracker.c = null
                Q3.b_2.b(tracker.a == 1, "Timer should be canceled if we transitioned to a different state.")
                tracker.a("Backend didn't respond within 10 seconds\n")
                tracker.b(3)
                return
            }
            14 -> {
                val iterator = (payload as i0_2).n.iterator()
                if (iterator.hasNext()) {
                    A.e_2.w(iterator.next())
                    throw NullPointerException()
                }
                return
            }
            0 -> {
                // Reads one buffer of audio without blocking, loads it into the tensor, classifies
                // it and marks the view model ready once any label matches.
                val recordingState = payload as RecordingState
                val tensorAudio = recordingState.tensorAudio
                val audioRecord = recordingState.recorder
                val audioFormat = audioRecord.format
                val formatBuilder = X9.a_2()
                formatBuilder.a = 1
                formatBuilder.a = audioFormat.channelCount
                formatBuilder.b = audioFormat.sampleRate
                // The recorder's format, built from its channel count and sample rate, is checked
                // against the tensor's format d before any samples are read.
                val recorderFormat = formatBuilder.a()
                Y9.a_2.a("Incompatible audio format.", (tensorAudio.d as X9.d_2) == recorderFormat)
                var yzOffset = 0
                // The size is counted in samples, not frames: 1024 frames of stereo audio request
                // 2048 values.
                val requiredInputBufferSize = audioRecord.bufferSizeInFrames * audioRecord.channelCount
                val loadBuffer: FloatArray
                val readResult: Int
                // Encoding 4 is ENCODING_PCM_FLOAT and is read straight into floats; encoding 2 is
                // ENCODING_PCM_16BIT and needs scaling. Read mode 1 is READ_NON_BLOCKING, so fewer
                // samples, or none, may come back.
                if (audioRecord.audioFormat == 4) {
                    loadBuffer = FloatArray(requiredInputBufferSize)
                    readResult = audioRecord.read(loadBuffer, yzOffset, requiredInputBufferSize, 1)
                    // Only a positive count is loaded; zero or an error code leaves the tensor as
                    // it was.
                    if (readResult > 0) {
                        tensorAudio.m(loadBuffer, readResult)
                    }
                } else if (audioRecord.audioFormat == 2) {
                    val shortBuffer = ShortArray(requiredInputBufferSize)
                    readResult = audioRecord.read(shortBuffer, yzOffset, requiredInputBufferSize, 1)
                    if (readResult > 0) {
                        val yz: Int = yzOffset
                        val length: Int = readResult
                        val loadBufferSize = shortBuffer.size
                        val flag = readResult <= loadBufferSize
                        Y9.a_2.a(
                            String.format(
                                "Index out of range. offset (%d) + size (%d) should <= newData.length (%d)",
                                yz,
                                length,
                                loadBufferSize
                            ),
                            flag
                        )
                        // Scale 16-bit PCM samples to floats.
                        loadBuffer = FloatArray(length)
                        // Dividing by 32767 turns 16384 into about 0.5 and maps -32768 to about
                        // -1.00003, just below -1.
                        while (yzOffset < readResult) {
                            loadBuffer[yzOffset] =
                                shortBuffer[yzOffset].toFloat() * 1.0f / 32767.0f
                            ++yzOffset
                        }
                        tensorAudio.m(loadBuffer, readResult)
                    }
                } else {
                    throw IllegalArgumentException("Unsupported encoding. Requires ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT.")
                }
                // Error codes are checked only after the encoding branch, which skipped loading
                // for them. For example, -3 throws ERROR_INVALID_OPERATION, while 0 passes and
                // classification runs on the tensor's earlier contents.
                if (readResult == -6) {
                    throw IllegalStateException("AudioRecord.ERROR_DEAD_OBJECT")
                } else if (readResult == -3) {
                    throw IllegalStateException("AudioRecord.ERROR_INVALID_OPERATION")
                } else if (readResult == -2) {
                    throw IllegalStateException("AudioRecord.ERROR_BAD_VALUE")
                } else if (readResult == -1) {
                    throw IllegalStateException("AudioRecord.ERROR")
                }
                SystemClock.uptimeMillis()
                val classifier = recordingState.classifier
                val audio = recordingState.tensorAudio
                val results = classifier.b(audio)
                SystemClock.uptimeMillis()

                val resultsAll = (results.get(0) as Classifications).a()

                val outputs = w_2.j(resultsAll, 10)
                val arrayList = ArrayList<String>(outputs)
                // Labels from the first Classifications entry are lowercased with Locale.ROOT, so
                // matching against viewModel.results does not depend on the device locale.
                val it = resultsAll.iterator()
                while (it.hasNext()) {
                    val category = it.next()
                    val label: String = category.b
                    arrayList.add(label.lowercase(Locale.ROOT))
                }
                val viewModel = (recordingState.viewModelHolder.viewModel as RecordViewModel)
                // Once isReady is true, the match is skipped on later runs. The loop does not stop
                // at the first match; any further match only sets the same flag again.
                if (!viewModel.isReady) {
                    for (next in arrayList) {
                        if (viewModel.results.contains(next)) {
                            viewModel.isReady = true
                        }
                    }
                }
            }
            11 -> {
                v0_2.c(payload as ArrayList<*>, 4)
                return
            }
            21 -> {
                com.applovin.impl.sdk.b_2.a(payload as com.applovin.impl.sdk.b_2)
                return
            }
            28 -> {
                DateSelector.a(payload as EditText)
                return
            }
            22 -> {
                com.applovin.impl.sdk.d_2.c(payload as com.applovin.impl.sdk.d_2)
                return
            }
            else -> {
                (payload as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
        }
    }
}
