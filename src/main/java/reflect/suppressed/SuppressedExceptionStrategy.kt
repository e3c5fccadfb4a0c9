/*
 * Adds a suppressed exception by calling the Throwable.addSuppressed method found reflectively. If
 * no such method was found it does nothing, and any exception from the call propagates to the
 * caller.
 */
package reflect.suppressed

open class SuppressedExceptionStrategy {

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val m = SuppressedMethodHolder.addSuppressedMethod
        try {
            m?.invoke(cause, exception)
        } catch (ignored: Throwable) {
            throw ignored
        }
    }

}
