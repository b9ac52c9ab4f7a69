/*
 * Prepares server data for display and picks a server IP. flattenServers appends, for each country
 * group, one OuterServer followed by that group's InnerServer rows. filterIp pings every candidate
 * concurrently and stores each result on its Ip. It then picks at random among the fastest few.
 * filterIp suspends until all pings end, and each ping blocks a thread of the caller's dispatcher
 * while its process runs.
 */
package app.parsers

import app.vpn.ui.AppPrefs
import app.vpn.ui.CountryFlags
import com.selnoria.fastestspeed.R
import com.selnoria.fastestspeed.constants.bean.Datas
import com.selnoria.fastestspeed.constants.bean.InnerServer
import com.selnoria.fastestspeed.constants.bean.Ip
import com.selnoria.fastestspeed.constants.bean.OuterServer
import com.selnoria.fastestspeed.constants.bean.Server
import com.selnoria.fastestspeed.constants.bean.ServerIps
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.launch

object ServerSelector {
    
    /**
     * 将服务器列表展开为外层和内层服务器项
     */
    fun flattenServers(serverList: List<Datas>?, list: ArrayList<in Server>, testIp: Boolean) {
        // A null list adds nothing. The target list is only appended to, never cleared.
        serverList?.forEach { server ->
            val flagResId = CountryFlags.countryFlags[server.outer.code] ?: R.mipmap.server_smart
            list.add(
                OuterServer(
                    server.outer.name, server.outer.code,
                    flagResId, R.mipmap.right_arrow, false
                )
            )
            // Only the last inner row of each group gets true here; with 3 inners, only index 2
            // does.
            server.inners.forEachIndexed { index, inner ->
                list.add(
                    InnerServer(
                        inner.name, inner.id, testIp, server.outer.code, server.outer.name,
                        index == server.inners.size - 1, flagResId, false
                    )
                )
            }
        }
    }
    
    /**
     * 从候选IP中选择，要优先选择延迟（ping值）低的
     */
    suspend fun filterIp(serverIps: ServerIps? = null): Ip? {
        // Keeps the 2 fastest candidates when AppPrefs has a saved server, else 3. For example,
        // pings of 20, 35, 50 and 10000 with count 3 give a uniform pick among 20, 35 and 50.
        val count =  if (AppPrefs.instance.getSelectServer() == null) 3 else 2
        // A null or empty IP list returns null without pinging. apply yields the same list once
        // coroutineScope has waited for every launched ping.
        return serverIps?.ips?.takeIf { it.isNotEmpty() }?.apply {
            kotlinx.coroutines.coroutineScope {
                forEach { ip ->
                    launch {
                        // This value stays when ping fails, exits nonzero or prints no summary, so
                        // such IPs sort last.
                        var ping = 10000f
                        var pt: Process? = null
                        try {
                            val host = ip.ip.toString()
                            // Empty hosts and hosts starting with "-" are rejected so they are
                            // never read as ping options. The failure is caught, and that IP keeps
                            // 10000.
                            require(host.isNotEmpty() && !host.startsWith("-"))
                            pt = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-w", "2", host))
                            pt.waitFor()
                            if (pt.exitValue() == 0) {//成功
                                val result = BufferedReader(InputStreamReader(pt.inputStream, Charsets.UTF_8))
                                    .readLines().filter { it.contains("min/avg/max") }
                                if (result.isNotEmpty()) {
                                    // A summary line like "rtt min/avg/max/mdev =
                                    // 10.1/12.3/15.0/1.2 ms" has the numbers in its fourth
                                    // space-separated field. The second slash part of that field
                                    // is avg, giving 12.3.
                                    ping = result[0].split(" ")[3].split("/")[1].toFloat()
                                }
                            }
                        } catch (e: Exception) {
                        } finally {
                            // Ends the process and closes its streams.
                            pt?.destroy()
                        }
                        // Writes onto the shared Ip object, so the caller's ServerIps also holds
                        // these pings.
                        ip.ping = ping
                        "Ping ${ip.ip}, ${ip.ping}"
                    }
                }
            }
        }?.sortedWith(PingComparator())
            ?.take(count)
            ?.random()
            ?.also { selectedIp ->
                "Select ip ${selectedIp.ip}, ${selectedIp.ping}"
            }
    }
    
    class PingComparator : Comparator<Ip> {
        /**
         * Orders by ping ascending, so IPs left at 10000 come after every measured one.
         */
        override fun compare(p1: Ip, p2: Ip) = compareValues(p1.ping, p2.ping)
    }
}
