/*
 * Each run takes one branch picked by kind and casts the three captured values to the types that
 * branch needs, so values that do not match the kind throw ClassCastException. Branch 0 is the
 * only one with its own logic: it gives a new target an id and records it in the target cache.
 * Branches 1 to 9 pass the values on to other calls. Any other kind, negative ones included, sends
 * a gauge metric.
 */
package app.dispatch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.C0_2
import androidx.fragment.app.I0_2
import androidx.fragment.app.v0_2
import com.google.firebase.perf.session.gauges.GaugeManager
import http.HttpCall
import java.io.File
import metrics.GaugeData
import metrics.Metric
import metrics.ProcessState
import query.Target
import transport.MetricTransport

// Runs one of several deferred actions, selected by [kind], on the captured values.
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Takes the generator's current id for the target and moves the generator on by two,
            // so ids are handed out in steps of two. For example, if nextId is 4, the target gets
            // 4 and the generator then holds 6.
            0 -> {
                val store = first as TargetStore
                val generator = store.idGenerator
                val targetId = generator.nextId
                generator.nextId = targetId + 2
                val result = second as AllocatedTarget
                // The id and the target data are written back into the captured AllocatedTarget,
                // so whoever holds that object sees what was allocated.
                result.targetId = targetId
                val targetData = TargetData(
                    third as Target,
                    targetId,
                    store.persistence.sequenceTracker().currentSequenceNumber(),
                    QueryPurpose.LISTEN
                )
                result.targetData = targetData
                val cache = store.targetCache
                cache.saveTarget(targetData)
                val highestId = cache.highestTargetId
                val dataId = targetData.targetId
                // The cache's highest id only ever rises; a smaller or equal id leaves it as it
                // is.
                if (dataId > highestId) {
                    cache.highestTargetId = dataId
                }
                val lastSequence = cache.lastSequenceNumber
                val dataSequence = targetData.sequenceNumber
                // The last sequence number is kept as the largest one seen, in the same way as the
                // highest id.
                if (dataSequence > lastSequence) {
                    cache.lastSequenceNumber = dataSequence
                }
                // The count is bumped and the metadata written only after both maxima are updated,
                // so the written metadata includes this target.
                cache.targetCount++
                cache.writeMetadata()
            }

            1 -> {
                val viewGroup = first as ViewGroup
                val effect = third as androidx.fragment.app.e_2
                // The view transition is ended for the child view before the effect is passed on.
                viewGroup.endViewTransition(second as View)
                effect.c.a.c(effect)
            }

            2 -> {
                val controller = third as androidx.fragment.app.o_2
                // The inner values of both I0_2 arguments are passed on together with two fields
                // of the controller.
                val firstFragment = (first as I0_2).c
                val secondFragment = (second as I0_2).c
                v0_2.a(
                    firstFragment,
                    secondFragment,
                    controller.o,
                    controller.n
                )
            }

            3 -> C0_2.j(third as Rect, second as View)
            4 -> com.applovin.impl.adview.a_2.n(
                first as com.applovin.impl.adview.a_2,
                second as String,
                third as String
            )

            5 -> com.vungle.ads.internal.load.j_2.a(
                first as com.vungle.ads.internal.load.k_2,
                second as Throwable,
                third as HttpCall
            )

            6 -> com.vungle.ads.internal.load.j_2.b(
                first as com.vungle.ads.internal.load.k_2,
                second as HttpCall,
                third as com.vungle.ads.internal.network.j_2
            )

            7 -> com.vungle.ads.internal.load.m_2.a(
                first as com.vungle.ads.internal.downloader.d_2,
                second as com.vungle.ads.internal.downloader.n_2,
                third as File
            )

            8 -> com.vungle.ads.internal.network.l_2.b(
                first as com.vungle.ads.internal.network.l_2,
                second as String,
                third as String
            )

            9 -> GaugeManager.a(
                first as GaugeManager,
                second as String,
                third as ProcessState
            )

            else -> {
                // Reached for every kind outside 0 to 9. It wraps the gauge in a fresh Metric
                // builder and sends it with the captured process state.
                val transport = first as MetricTransport
                val builder = Metric.newBuilder()
                builder.setGauge(second as GaugeData)
                transport.send(builder, third as ProcessState)
            }
        }
    }
}
