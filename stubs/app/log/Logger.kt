// Stand-in for the shadowsocks core's logging call (the core library is not published): warnings go to Timber.
package app.log

import timber.log.Timber

object Logger {
    fun warn(e: Throwable) = Timber.w(e)
}
