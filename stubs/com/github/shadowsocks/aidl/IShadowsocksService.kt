// Stand-in for shadowsocks core's aidl.IShadowsocksService and aidl.TrafficStats (the core library is not published).
package com.github.shadowsocks.aidl

import android.os.RemoteException

interface IShadowsocksService {
    /** The ordinal of the service's state (com.github.shadowsocks.bg.BaseService.State). */
    @Throws(RemoteException::class)
    fun getState(): Int
}

class TrafficStats
