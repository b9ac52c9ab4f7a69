package app.server

import app.parsers.HttpClients
import app.parsers.ServersParser
import app.util.HttpClientHelper
import com.selnoria.fastestspeed.constants.bean.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Loads the free servers from the backend and hands the list to onLoaded on the main thread.
 */
class LoadServersJob(private val onLoaded: (ArrayList<Server>) -> Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HttpClientHelper.sendGet(HttpClients.client, "server/list", null, false, null, null,
            ServersParser { servers -> scope.launch(Dispatchers.Main) { onLoaded(servers) } }, 2 or 4 or 8 or 16)
    }
}
