/*
 * Runs the VPN connect and disconnect flow for the home screen. connectVpn and stopVpn each wait
 * briefly for the connect ad, then show it, and doResult finishes the flow once HomeActivity is
 * resumed. Connecting also resolves a server IP into Core.currentProfile first. doResult picks its
 * branch from connectionState and connectPending, so both must be set before the ad path runs. A
 * heartbeat job held in the companion is shared by every instance, and each call to heart replaces
 * it.
 */
package app.home

import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdManager
import app.ad.AdResultCallback
import com.github.shadowsocks.Core
import com.google.gson.Gson
import timber.log.Timber
import app.parsers.HttpClients
import app.parsers.ServerSelector
import app.parsers.SpsRpRequest
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.aidl.ShadowsocksConnection
import app.vpn.ui.AppPrefs
import app.vpn.ui.ToastHelper
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.R
import com.selnoria.fastestspeed.activities.home.HomeActivity
import com.selnoria.fastestspeed.constants.bean.Ip
import com.selnoria.fastestspeed.constants.bean.ServerIps
import com.selnoria.fastestspeed.constants.bean.VersionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.io.IOException
import java.sql.SQLException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import app.vpn.ui.CountryFlags

class VpnViewModel : ViewModel() {
    @JvmField
    val loadingState = ShadowsocksConnection(true)

    // 连接
    @JvmField
    val connectResult = MutableLiveData<Boolean>()
    @JvmField
    val connectionState = ObservableField(State.Stopped)

    // 当前选中的服务器
    @JvmField
    var serverName = ObservableField(GApp.instance.getString(R.string.smart))
    @JvmField
    var serverIcon = ObservableInt(R.mipmap.server_smart)
    @JvmField
    var connectJob: Job? = null
    private var stopJob: Job? = null
    /**
     * Set by connectVpn from getIp's result and read only by doResult; stopVpn leaves it as it
     * was.
     */
    private var connectPending = false
    private var adPending = false
    @JvmField
    var serverLauncher: ActivityResultLauncher<Void>? = null
    @JvmField
    var connect: ActivityResultLauncher<Void>? = null

    companion object {
        /**
         * Lives in the companion, so all instances share one heartbeat; heart cancels whichever
         * job is running before starting its own.
         */
        private var heartbeatJob: Job? = null
        @JvmField
        var sessionActive = false
        // 向 UI 暴露
        val isConnectedLive = MutableLiveData(false)
        @JvmField
        val companion = Companion

        @JvmStatic
        fun checkUpdate(viewModel: VpnViewModel, info: VersionBean, isManual: Boolean) =
            viewModel.checkUpdate(info, isManual)

        /**
         * These bridges let non-suspending callers start the private suspend functions:
         * startCoroutineUninterceptedOrReturn runs them with the given continuation and returns
         * either the result or the suspended marker, and in the second case the continuation is
         * resumed later.
         */
        @JvmStatic
        fun fetchAndConnectIp(viewModel: VpnViewModel, continuation: Continuation<Ip?>): Any? =
            viewModel::getIp.startCoroutineUninterceptedOrReturn(continuation)

        @JvmStatic
        fun showAdThenConnect(viewModel: VpnViewModel, continuation: Continuation<Unit>): Any? =
            viewModel::showAdThenConnect.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * 获取要连接的 IP，并保存为当前连接配置
     * @return Ip Bean 或 null
     */
    private suspend fun getIp(): Ip? {
        // Each branch must resume cont once, directly, through GetIpServerCoroutine or through
        // ServerSelector.filterIp, or getIp stays suspended. selectType 1 filters the single saved
        // IP, 3 filters every IP of the saved server, and 3 with no saved server yields null.
        val ip = suspendCancellableCoroutine<Ip?> { cont ->
            viewModelScope.launch(Dispatchers.IO) {
                val ips = when (AppPrefs.instance.selectType) {
                    1 -> ServerIps(listOf(AppPrefs.instance.connectIp))
                    3 -> {
                        val dbServer = AppPrefs.instance.selectServer
                        if (dbServer != null) {
                            ServerIps(dbServer.serversList)
                        } else {
                            cont.resume(null)
                            return@launch
                        }
                    }
                    else -> { GetIpServerCoroutine(cont, null).invoke(this, null); return@launch }
                }
                launch {
                    // Any selectType other than 1 or 3 asks the backend (GetIpServerCoroutine).
                    cont.resume(if (ips != null) ServerSelector.filterIp(ips) else ServerSelector.filterIp())
                }
            }
        }
        if (ip != null) {
            // The chosen IP is saved as JSON and becomes the profile the service starts with.
            AppPrefs.prefs.put("connect_ip", Gson().toJson(ip))
            val profile = Profile(ip.city, ip.ip, ip.port, ip.method, ip.pwd)
            // The fallback profile is looked up by udpFallback id. A database that cannot open
            // becomes an IOException thrown out of getIp, while other SQL errors are logged and
            // leave the fallback null.
            Core.currentProfile = ProfileManager.ProfileWithFallback(profile, profile.udpFallback?.let { id ->
                try {
                    PrivateDatabase.profileDao[id]
                } catch (e: SQLiteCantOpenDatabaseException) {
                    throw IOException(e)
                } catch (e: SQLException) {
                    Timber.w(e)
                    null
                }
            })
        }
        return ip
    }

    // 开始心跳，如有，会先关闭当前心跳
    private fun heart(flag: Boolean) {
        // 关闭当前心跳
        heartbeatJob?.cancel()
        // 开启新心跳
        heartbeatJob = GlobalScope.launch {
            // With flag true the report repeats every minute until the job is cancelled; with flag
            // false the body runs once and sends a single 0 report. GlobalScope keeps the job
            // running after this ViewModel is cleared.
            do{
                SpsRpRequest(AppPrefs.instance.connectIp.ip, if (flag) 1 else 0).send(HttpClients.client)
                delay(60*1000) // 1 min
            }while (flag)
        }
    }

    private fun checkUpdate(info: VersionBean, isManual: Boolean) {
        AppPrefs.instance.autoCheckVersion = true
        // Check Update
        if (info.updated || info.type == 1) {
            // Newest
            if (!isManual) {
                // The toast appears only when isManual is false, so a manual check that finds no
                // update shows nothing.
                ToastHelper.showToast(GApp.instance, "It`s already the latest version")
            }
        }else{
            // If no HomeActivity is found, no dialog is shown. Type 3 makes the dialog
            // non-cancelable with only an Update button.
            val builder = AlertDialog.Builder(GApp.findActivity(HomeActivity::class.java) ?: return)
            builder.setTitle(info.title)
            builder.setCancelable(info.type != 3)
            builder.setMessage(info.content)
            builder.setPositiveButton("Update", VersionDialogListener(info))
            if (info.type != 3) {
                builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
            }
            builder.show()
        }
    }

    /**
     * This is the last step of both the connect and the stop flow. It runs on IO and polls every
     * 20 ms until the activity is resumed and not in a hot start.
     */
    fun doResult(activity: HomeActivity) {
        adPending = false
        viewModelScope.launch(Dispatchers.IO) {
            // 等待页面进入前台
            while (activity.lifecycle.currentState != Lifecycle.State.RESUMED || GApp.hotStart) {
                // A destroyed instance never resumes.
                if (activity.isDestroyed) return@launch
                delay(20)
            }
            // Stopping is checked first, so a connectPending left over from an earlier connect
            // cannot block a stop. The close broadcast is limited to this package, and
            // heart(false) sends one stop report.
            if (connectionState.get() == State.Stopping) {
                Core.context.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.context.packageName))
                heart(false)
                return@launch
            }
            // A null IP from getIp ends here: the state returns to Stopped, and the toast is
            // posted on Main because this code runs on IO.
            if (connectPending){
                if (State.Stopped != connectionState.get()) connectionState.set(State.Stopped)
                viewModelScope.launch(Dispatchers.Main) {
                    ToastHelper.showToast(GApp.instance, "Connect Failed, Please Try Again")
                }
                return@launch
            }

            // 记录当前连接的服务器
            val server = AppPrefs.instance.selectServer
            // An empty string means no server was selected (Smart); otherwise the server's JSON is
            // stored.
            if (server == null) {
                AppPrefs.prefs.put("last_server", "")
            } else {
                AppPrefs.prefs.put("last_server", Gson().toJson(server))
            }
            // Core.start is called from the IO dispatcher, then the one-minute heartbeat begins
            // and replaces any earlier one.
            Core.start()
            heart(true)
        }
    }
    /**
     * Stopping goes through the same ad path as connecting; doResult sees Stopping and closes the
     * VPN instead of starting it.
     */
    fun stopVpn() {
        // 初始化广告
        AdManager.loadAd("ad_home")
        AdManager.loadAd("ad_connect")
        AdManager.loadAd("ad_result")
        connectionState.set(State.Stopping)
        // Cancelling the earlier stop job keeps repeated stop taps from running the ad path twice.
        stopJob?.cancel()
        stopJob = viewModelScope.launch {
            waitForConnectAd()
            showAdThenConnect()
        }
    }

    /**
     * A timeout is ignored, so the caller always goes on after at most 6 s. For example, an ad
     * that loads after 2.5 s ends the wait at about 2.5 s, and one still loading ends it at 6 s;
     * the first second is always waited.
     */
    private suspend fun waitForConnectAd() {
        // 加载广告限6s
        withTimeoutOrNull(6000) {
            // 先给广告加载反映的时间
            delay(1000)
            while (AdManager.isLoading("ad_connect")) {
                delay(20)
            }
        }
    }
    private suspend fun showAdThenConnect() {
        // 尝试广告
        val adState = AdManager.getAdState("ad_connect")
        // Without a HomeActivity nothing more happens, and connectionState stays Connecting or
        // Stopping.
        val homeActivity = GApp.findActivity(HomeActivity::class.java) ?: return
        // With no connect ad available, doResult runs at once.
        if (adState == null) {
            doResult(homeActivity)
            return
        }
        while (homeActivity.lifecycle.currentState != Lifecycle.State.RESUMED || GApp.hotStart) {
            delay(20)
        }
        // 显示广告
        adPending = true
        // Every callback ends in doResult, so the flow finishes whether the ad is closed,
        // dismissed or completed.
        adState.showAd(homeActivity,object : AdResultCallback{
            override fun onAdClose() {
                doResult(homeActivity)
            }

            override fun onAdDismissed() {
                doResult(homeActivity)
            }

            override fun onCompleted() {
                doResult(homeActivity)
            }
        })
    }

    /**
     * After the VPN consent: waits up to 6 s for the connect ad, gets the IP to connect to, then
     * shows the ad; doResult connects, or with no IP goes back to Stopped.
     */
    fun connectVpn() {
        connectionState.set(State.Connecting)
        AdManager.loadAd("ad_connect")
        viewModelScope.launch {
            waitForConnectAd()
            // The IP is fetched only after the ad wait, so connecting can take up to 6 s plus the
            // lookup time.
            connectPending = getIp() == null
            showAdThenConnect()
        }
    }

    /** The connect ad's callbacks end here. */
    fun onConnectReady(activity: HomeActivity) = doResult(activity)

    /** The automatic version check: silent when up to date. */
    fun checkVersion() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = CheckVersionCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows the selected server, or Smart when none is. */
    fun showSelectedServer() {
        val server = AppPrefs.instance.selectServer
        serverName.set(server?.name ?: GApp.instance.getString(R.string.smart))
        // Falls back to the Smart icon when no server is selected or its code has no entry in
        // CountryFlags.countryFlags.
        serverIcon.set(server?.let { CountryFlags.countryFlags[it.code] } ?: R.mipmap.server_smart)
    }
}
