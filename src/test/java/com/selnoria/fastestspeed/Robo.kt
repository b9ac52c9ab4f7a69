package com.selnoria.fastestspeed

import android.os.Looper
import backend.Backend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and the time its tasks wait for) until done() holds, or fails after 20 s. */
fun waitFor(what: String, step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
}

/** The app against the backend stand-in, started before the app (GApp's start-up requests reach it). */
abstract class WithBackend {
    companion object {
        @BeforeClass @JvmStatic fun up() { Backend.start() }
        @AfterClass @JvmStatic fun down() = Backend.stop()
    }
}
