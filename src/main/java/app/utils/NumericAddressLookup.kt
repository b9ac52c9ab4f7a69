/*
 * Supplies InetAddress.parseNumericAddress(String) by reflection, marked accessible so callers can
 * invoke it.
 */
package app.utils

import java.lang.reflect.Method
import java.net.InetAddress

object NumericAddressLookup : () -> Method {

    override fun invoke(): Method {
        return InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java).also {
            it.isAccessible = true
        }
    }
}
