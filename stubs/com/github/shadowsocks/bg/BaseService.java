// Stand-in for shadowsocks core's BaseService (the core library is not published): the VPN service states.
package com.github.shadowsocks.bg;

public final class BaseService {
    public enum State {
        Idle, Connecting, Connected, Stopping, Stopped
    }
}
