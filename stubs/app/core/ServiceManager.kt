// Stand-in for shadowsocks core's Core (the core library is not published): the service half of AppEnv, one object under two names.
package app.core

typealias ServiceManager = app.env.AppEnv
