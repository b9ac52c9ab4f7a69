package app.home

import app.parsers.ServerSelector
import com.selnoria.fastestspeed.constants.bean.Ip
import com.selnoria.fastestspeed.constants.bean.ServerIps
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ranks the backend's IPs by ping and resumes the waiting getIp with the pick (null for none).
 */
class GetIpCoroutine(
    private val ipChannel: CancellableContinuation<Ip?>,
    private val serverIps: ServerIps?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ipChannel.resume(ServerSelector.filterIp(serverIps))
}
