/*
 * Groups networking and package helpers. A receiver reacts to package install and removal
 * broadcasts. A suspend wrapper runs an HttpURLConnection block on the IO dispatcher. Accessors
 * for error text and signatures choose an API by SDK level. Two methods are looked up by
 * reflection.
 */
package app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import java.io.FileDescriptor
import java.lang.reflect.Method
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers the receiver but never unregisters it, so callers must keep the returned object and
 * unregister it themselves. The "package" data scheme is needed because package broadcasts carry
 * package URIs and would not match a filter without it.
 */
fun registerPackageReceiver(context: Context, create: Boolean = true, action: () -> Unit): BroadcastReceiver {
    val receiver = PackageChangeReceiver(action, create)
    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        addDataScheme("package")
    }
    context.registerReceiver(receiver, filter)
    return receiver
}

/**
 * Runs the block on Dispatchers.IO and resumes with its result or exception. Cancellation
 * disconnects the connection, directly on API 26 and above and in a background coroutine below
 * that.
 */
suspend fun <T> HttpURLConnection.useCancellable(block: suspend HttpURLConnection.() -> T): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disconnect()
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                this@useCancellable.disconnect()
            }
        }
    }
    GlobalScope.launch(Dispatchers.IO) {
        try {
            continuation.resume(block())
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}

/**
 * Falls back to the class name when there is no localized message, so the result is never null.
 */
val Throwable.errorMessage: String
    get() = localizedMessage ?: javaClass.name

val PackageInfo.compatSignatures: Array<Signature>?
    get() = if (Build.VERSION.SDK_INT >= 28) signingInfo.apkContentsSigners else {
        @Suppress("DEPRECATION")
        signatures
    }

/**
 * The reflective lookup runs only on first access and is cached afterwards.
 */
val parseNumericAddressLazy = lazy(NumericAddressLookup)

val getIntMethod: Method = FileDescriptor::class.java.getDeclaredMethod("getInt\$")
