// Stand-in for shadowsocks core's BaseService.State (the core library is not published): the VPN service states.
package com.github.shadowsocks.bg;

public enum a_2 {
    Idle, Connecting, Connected, Stopping, Stopped
}
