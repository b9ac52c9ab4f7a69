package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Keeps the first ThreadContextElement met while folding. Other elements leave the result
 * unchanged.
 */
val findElement =
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> { found, element ->
        found ?: (element as? ThreadContextElement<*>)
    }
