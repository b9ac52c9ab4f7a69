// Stand-in for shadowsocks core's aidl.IShadowsocksService and aidl.TrafficStats (the core library is not published).
package vpnservice

import android.os.RemoteException

interface VpnServiceApi {
    /** The ordinal of the service's state (com.github.shadowsocks.bg.a_2). */
    @Throws(RemoteException::class)
    fun getState(): Int
}

class TrafficStats
