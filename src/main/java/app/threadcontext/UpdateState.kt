/*
 * Fold step that applies each ThreadContextElement to the thread and records it, with its previous
 * value, in the ThreadState.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val updateState =
    { state: ThreadState, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val ctxElement = element as ThreadContextElement<Any?>
            val oldValue = ctxElement.updateThreadContext(state.context)
            state.elements[state.index] = ctxElement
            // The post-increment keeps each element and its value paired in the same slot.
            state.values[state.index++] = oldValue
        }
        state
    }
