/*
 * Exposes the platform MeasurementManager's callback-based attribution calls as suspend functions
 * for MeasurementProvider. Each method suspends with suspendCancellableCoroutine and hands the
 * platform a Runnable::run executor plus an OutcomeReceiver from asOutcomeReceiver. The caller
 * then resumes with the result, or the reported error is thrown.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementApiWrapper(context: Context) : MeasurementProvider() {
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Resumes with the integer status the platform reports. Runnable::run invokes the callback
     * directly on the thread that delivers it, so the coroutine resumes from that thread.
     */
    override suspend fun getMeasurementStatus() =
        suspendCancellableCoroutine<Int> { continuation ->
            measurementManager.getMeasurementApiStatus(
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }

    override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        // Cancelling the caller ends this wait with CancellationException, but nothing here
        // cancels the platform request itself.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.deleteRegistrations(deletionRequest.convertToAdServices(), Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        // inputEvent is passed through as given, including null. The completion value is ignored,
        // so the call returns once the platform reports success.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(uri, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(trigger, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    /**
     * The request is converted with convertToAdServices before the platform call, the same way as
     * in deleteRegistrations and registerWebTrigger.
     */
    override suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerWebSource(request.convertToAdServices(), Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun registerWebTrigger(trigger: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerWebTrigger(trigger.convertToAdServices(), Runnable::run, continuation.asOutcomeReceiver())
        }
    }

}
