package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when there is only one, else the number of elements.
val countAll =
    { countAll: Any?, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            // Once a single element has been replaced by a count, it counts as 1. For example, the
            // state goes 0, then the element, then 2, then 3.
            val n = if (countAll is Int) countAll else 1
            if (n == 0) element else n + 1
        } else countAll
    }
