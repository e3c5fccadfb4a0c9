/*
 * Manages window layout listeners per activity. Each activity shares one MulticastConsumer and one
 * extension subscription. Three maps link activity to consumer, listener to activity, and consumer
 * to subscription, and one ReentrantLock keeps them consistent. Adding the first listener for an
 * activity creates the subscription. Removing a listener disposes the subscription when the
 * consumer is left empty.
 */
package app.window.layout

import adapters.ConsumerBridge
import androidx.fragment.app.FragmentActivity
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import com.applovin.impl.K0_2
import layoutbackend.LayoutInfoBackend
import layoutlisteners.LayoutInfoListener
import subscriptions.ConsumerSubscription
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutTracker(
    private val component: WindowLayoutComponent,
    private val backend: ConsumerBridge,
) : LayoutInfoBackend {

    /**
     * Every read and write of the three maps below happens inside withLock on this lock.
     */
    private val lock = ReentrantLock()
    private val consumersByActivity = mutableMapOf<FragmentActivity, MulticastConsumer>()
    private val activityByListener = mutableMapOf<LayoutInfoListener, FragmentActivity>()
    private val registrationByConsumer = mutableMapOf<MulticastConsumer, ConsumerSubscription>()

    override fun addWindowLayoutInfoListener(
        activity: FragmentActivity,
        executor: K0_2,
        consumer: LayoutInfoListener,
    ) {
        lock.withLock {
            val existing = consumersByActivity[activity]
            // A later listener for the same activity joins the existing consumer, and no new
            // subscription is created.
            if (existing != null) {
                existing.a(consumer)
                activityByListener[consumer] = activity
                return
            }
            val newConsumer = MulticastConsumer(activity)
            consumersByActivity[activity] = newConsumer
            activityByListener[consumer] = activity
            newConsumer.a(consumer)

            // The extension callback is a MulticastConsumerRef, so layout updates reach the
            // consumer's accept. The returned registration is kept so that removal can dispose it.
            val registration = backend.createSubscription(
                component,
                WindowLayoutInfo::class,
                activity,
                MulticastConsumerRef(newConsumer),
            )
            registrationByConsumer[newConsumer] = registration
        }
    }

    override fun removeWindowLayoutInfoListener(consumer: LayoutInfoListener) {
        lock.withLock {
            // A listener that was never added, or was already removed, returns without any change.
            val activity = activityByListener[consumer] ?: return
            consumersByActivity[activity]?.let { multicastConsumer ->
                multicastConsumer.c(consumer)
                activityByListener.remove(consumer)
                // Once multicastConsumer.d is empty, the activity's entry is dropped, so a later
                // add starts a new consumer and subscription.
                if (multicastConsumer.d.isEmpty()) {
                    consumersByActivity.remove(activity)
                    // Detaches the extension callback through the stored dispose method
                    registrationByConsumer.remove(multicastConsumer)?.let { registration ->
                        registration.disposeMethod.invoke(registration.target, registration.callback)
                    }
                }
            }
        }
    }
}
