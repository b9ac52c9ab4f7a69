/*
 * Lazily yields a chain that starts with factory() and continues by applying next to the previous
 * value, ending at the first null. Each iterator restarts from factory, and values are computed
 * only on demand.
 */
package sequence

import java.util.NoSuchElementException

internal class GeneratorSequence<T : Any>(private val factory: () -> T?, private val next: (T) -> T?) : Sequence<T> {
    override operator fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            /**
             * -2: nothing computed yet; -1: current was returned and its successor is pending; 0:
             * the chain ended; 1: current holds an unreturned value.
             */
            var state = -2
            var current: T? = null
            
            private fun calcNext() {
                current = when(state) {
                    -2 -> factory()
                    else -> next(current!!)
                }
                state = when (current) {
                    null -> 0
                    else -> 1
                }
            }
            
            override fun hasNext(): Boolean {
                if (state < 0)
                    calcNext()
                return state == 1
            }

            override fun next(): T {
                if (state < 0)
                    calcNext()
                if (state == 0) throw NoSuchElementException()
                @Suppress("UNCHECKED_CAST")
                val result = current as T
                // The successor is computed only on the next hasNext or next call.
                state = -1 // Calc next
                return result
            }
        }
    }
}
