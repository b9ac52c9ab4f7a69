package app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs action for each package broadcast it receives. create is what registerPackageReceiver was
 * given; the receiver keeps it as create and stays registered until its owner unregisters it.
 */
class PackageChangeReceiver(private val action: () -> Unit, val create: Boolean) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        action()
    }
}
