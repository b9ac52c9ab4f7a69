// Stand-in for shadowsocks core's aidl.IShadowsocksService and aidl.TrafficStats (the core library is not published).
package vpnservice

import android.os.RemoteException

interface VpnServiceApi {
    /** The ordinal of the service's state (com.github.shadowsocks.bg.BaseService.State). */
    @Throws(RemoteException::class)
    fun getState(): Int
}

class TrafficStats
