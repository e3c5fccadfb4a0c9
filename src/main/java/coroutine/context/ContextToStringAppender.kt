/*
 * Fold step for toString that joins element texts with ", " and no leading separator.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

internal object ContextToStringAppender : (String, CoroutineContext.Element) -> String {
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
