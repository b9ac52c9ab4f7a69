/*
 * Fold step that keeps the first ThreadContextElement in a context, or null when there is none.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val findElement =
    { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
        found ?: (element as? ThreadContextElement<*>)
    }
