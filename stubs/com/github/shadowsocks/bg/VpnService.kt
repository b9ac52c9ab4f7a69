// Stand-in for shadowsocks core's VPN service (the tunnel is a device function): runs in-process on the main thread, tunnels nothing, reports its states.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService.State

object VpnService : IShadowsocksService {
    val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()
    private val handler = Handler(Looper.getMainLooper())
    private var state = State.Stopped

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stopNow()
    }

    override fun getState() = state.ordinal

    fun start() = handler.post {
        if (state != State.Stopped) return@post
        changeState(State.Connecting)
        // Only the close action is listened for, where shadowsocks core also registers reload and
        // shutdown actions on this receiver.
        val filter = IntentFilter("com.github.shadowsocks.CLOSE")
        if (Build.VERSION.SDK_INT >= 33) {
            Core.appContext.registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            Core.appContext.registerReceiver(closeReceiver, filter)
        }
        // Without a profile there is nothing to connect to, as in the core.
        if (Core.currentProfile == null) stopNow() else changeState(State.Connected)
    }

    fun stop() = handler.post { stopNow() }

    private fun stopNow() {
        if (state != State.Connecting && state != State.Connected) return
        changeState(State.Stopping)
        Core.appContext.unregisterReceiver(closeReceiver)
        changeState(State.Stopped)
    }

    private fun changeState(newState: State) {
        state = newState
        callbacks.toList().forEach { it.stateChanged(newState) }
    }
}
