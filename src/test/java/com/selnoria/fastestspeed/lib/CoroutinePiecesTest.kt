/*
 * Exercises three small coroutine helpers: a blocking channel send, the preparing and restoring of
 * thread context elements, and GeneratorSequence. Value pairs a thread-local with a log, so the
 * order of sets and restores can be read back afterwards.
 */
package com.selnoria.fastestspeed.lib

import app.coroutines.trySendBlocking
import app.threadcontext.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import sequence.GeneratorSequence
import kotlin.coroutines.CoroutineContext

private val current = ThreadLocal<String>()
private val log = mutableListOf<String>()

/** Sets the thread's current value while its coroutine runs, logging each set and restore. */
private class Value(val value: String, override val key: CoroutineContext.Key<Value>) : ThreadContextElement<String?> {
    override fun updateThreadContext(context: CoroutineContext): String? = current.get().also { current.set(value); log += "set $value" }
    override fun restoreThreadContext(context: CoroutineContext, oldState: String?) = current.set(oldState).also { log += "restore $oldState" }
}
/**
 * Two keys let two Value elements sit in one context; a second element with the same key would
 * replace the first.
 */
private object First : CoroutineContext.Key<Value>
private object Second : CoroutineContext.Key<Value>

class CoroutinePiecesTest {
    @Test
    fun trySendBlockingWaitsForRoomAndReportsClose() = runBlocking {
        val channel = Channel<Int>(1)
        assertTrue(channel.trySendBlocking(1).isSuccess)
        val second = async { channel.trySendBlocking(2) }
        yield()
        // The buffer holds one value and is full, so after yield the second send is still waiting;
        // receiving frees the room.
        assertFalse(second.isCompleted)
        assertEquals(1, channel.receive())
        assertTrue(second.await().isSuccess)
        channel.close(IllegalStateException("closed"))
        // Once the channel is closed with a cause, the send fails and carries that same exception.
        assertEquals("closed", (channel.trySendBlocking(3).exceptionOrNull() as IllegalStateException).message)
    }

    @Test
    fun threadContextPreparedAndRestored() {
        current.set("main")
        // A context with no thread elements gives the shared marker, and restoring with that
        // marker changes nothing.
        assertSame(NO_THREAD_ELEMENTS, prepareThreadContext(CoroutineName("x"), null))
        restoreThreadContext(CoroutineName("x"), NO_THREAD_ELEMENTS)
        val one = Value("a", First) + CoroutineName("x")
        val oneState = prepareThreadContext(one, null)
        assertEquals("a", current.get())
        restoreThreadContext(one, oneState)
        assertEquals("main", current.get())
        log.clear()
        val two = Value("a", First) + Value("b", Second)
        restoreThreadContext(two, prepareThreadContext(two, 2))
        // Elements are set in context order, a then b, and restored in reverse: b's restore puts
        // back a, then a's puts back main.
        assertEquals(listOf("set a", "set b", "restore a", "restore main"), log)
        assertEquals("main", current.get())
    }

    @Test
    fun generatorSequenceRunsFromFactoryUntilNull() {
        var starts = 0
        val seq = GeneratorSequence({ starts++; 1 }, { if (it < 8) it * 2 else null })
        // Each pass calls the factory again, seeds 1 and doubles until it reaches 8, whose
        // successor is null and ends the pass.
        assertEquals(listOf(1, 2, 4, 8, 1, 2, 4, 8), seq.toList() + seq.toList())
        assertEquals(2, starts)
        val it = GeneratorSequence<Int>({ null }, { error("not called") }).iterator()
        assertFalse(it.hasNext())
        assertTrue(runCatching { it.next() }.exceptionOrNull() is NoSuchElementException)
    }
}
