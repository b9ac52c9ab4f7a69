/*
 * Suspends to send an element and reports the outcome as a ChannelResult instead of throwing.
 */
package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> = runCatching {
    // Any throwable, cancellation included, becomes a closed result.
    send(element)
}.fold(
    onSuccess = { ChannelResult.success(Unit) },
    onFailure = { ChannelResult.closed(it) }
)
