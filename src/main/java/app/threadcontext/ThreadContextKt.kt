/*
 * Applies, and later undoes, each ThreadContextElement of a coroutine context on the current
 * thread, shaping the saved state by how many elements there are.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    // countAll gives 0 for no elements, the element itself for one, and the count for two or more.
    if (state == null) state = context.fold(0, countAll)!!
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * oldState must be the value prepareThreadContext returned for the same context.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        var index = oldState.elements.size - 1
        if (index >= 0) {
            // Restore in reverse order of the updates.
            while (true) {
                var i = index - 1
                // Example: three elements are restored at indices 2, 1 and 0.
                oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
                if (i < 0) break
                index = i
            }
        }
        return
    }
    val element = context.fold(null, findElement)!!
    (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}
