// Stand-in for shadowsocks core's ProfileManager (the core library is not published): a profile with its UDP fallback.
package com.github.shadowsocks.database


object ProfileManager {
    data class ProfileWithFallback(val profile: Profile, val fallback: Profile?)
}
