package app.threadcontext

/**
 * A unique marker value, told apart by identity; its name shows in toString.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
