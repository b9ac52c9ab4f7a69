// Stand-in for shadowsocks core's aidl.ShadowsocksConnection (the core library is not published): connects a callback to the VPN service's state.
package app.state

import android.content.Context
import com.github.shadowsocks.bg.BaseService.State
import vpnservice.LocalVpnService
import vpnservice.TrafficStats
import vpnservice.VpnServiceApi

class LoadingState(val listenForDeath: Boolean = false) {
    interface Callback {
        fun stateChanged(state: State)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected()
        fun onServiceDisconnected()
        fun syncState(service: VpnServiceApi)
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        LocalVpnService.callbacks += callback
        callback.syncState(LocalVpnService)
    }

    fun disconnect(context: Context) {
        callback?.let { LocalVpnService.callbacks -= it }
        callback = null
    }
}
