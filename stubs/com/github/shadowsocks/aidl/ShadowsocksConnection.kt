// Stand-in for shadowsocks core's aidl.ShadowsocksConnection (the core library is not published): connects a callback to the VPN service's state.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.bg.VpnService

class ShadowsocksConnection(val listenForDeath: Boolean = false) {
    interface Callback {
        fun stateChanged(state: State)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected()
        fun onServiceDisconnected()
        fun syncState(service: IShadowsocksService)
    }

    private var callback: Callback? = null

    /**
     * Ignores context and never binds a service, unlike shadowsocks core; the callback joins
     * VpnService at once.
     */
    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        VpnService.callbacks += callback
        callback.syncState(VpnService)
    }

    fun disconnect(context: Context) {
        callback?.let { VpnService.callbacks -= it }
        callback = null
    }
}
