// Stand-in for shadowsocks core's ProfileManager (the core library is not published): a profile with its UDP fallback.
package app.profile

import com.github.shadowsocks.database.Profile

object ProfileRegistry {
    data class ProfileWithFallback(val profile: Profile, val fallback: Profile?)
}
