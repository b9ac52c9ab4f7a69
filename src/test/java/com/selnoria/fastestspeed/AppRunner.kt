/*
 * Drives the app from StartActivity through taps read from a system property, keeping its own
 * stack of activity controllers in place of a real activity manager. After each tap, settle() runs
 * the main looper until the printed screen stops changing. Inside that loop, follow() builds the
 * activities the top one starts, answers system screens with RESULT_OK, and pops finished
 * activities, handing their results back. screen() turns the view tree into text, which both the
 * stillness check and show() use.
 */
package com.selnoria.fastestspeed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selnoria.fastestspeed.activities.start.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start command (README): the app as a user runs it, in Robolectric, against the backend
 * stand-in. -Dtaps="id id back ..." taps views by id (or by their text, for list rows and dialog
 * buttons) or presses back; the screen is printed at the start and after each tap.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner : WithBackend() {
    /**
     * Each entry pairs a controller with the request code it was started with, or null when it was
     * not started for a result; StartActivity gets null.
     */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int?>>()
    private var lastToast: String? = null
    /**
     * The activity of the newest controller, which receives taps and back presses.
     */
    private val top get() = stack.last().first.get()

    @Test
    fun run() {
        stack += Robolectric.buildActivity(StartActivity::class.java).setup() to null
        settle()
        show("start")
        // Taps are split on spaces or commas and blanks are dropped, so a missing or empty
        // property runs no taps and prints only the start screen.
        for (tap in (System.getProperty("taps") ?: "").split(' ', ',').filter { it.isNotBlank() }) {
            if (tap == "back") top.onBackPressed() else click(tap)
            settle()
            show(tap)
        }
    }

    private fun click(tap: String) {
        // A showing dialog is searched first, so its buttons win over views of the same id or text
        // behind it; if nothing matches there, the activity is searched.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            find(dialog.window!!.decorView, tap)?.let { it.performClick(); return }
        }
        val view = find(top.window.decorView, tap) ?: error("no view $tap on ${top.javaClass.simpleName}")
        view.performClick()
    }

    private fun find(root: View, tap: String): View? {
        // getIdentifier returns 0 for an unknown name, and then the tap is matched against visible
        // TextView text instead.
        val id = root.resources.getIdentifier(tap, "id", root.context.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        // The first shown TextView in tree order whose text equals the tap wins, and the click
        // goes to its nearest clickable ancestor, as list rows take clicks on the row.
        return views(root).firstOrNull { it is TextView && it.text.toString() == tap && it.isShown }
            ?.let { if (it.isClickable || it.parent !is View) it else clickableParent(it) }
    }

    /**
     * Climbs until a clickable view or the root; if none is clickable, the root is returned.
     */
    private fun clickableParent(view: View): View {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }

    /**
     * Pre-order list: each view comes before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Runs the main looper and the app's coroutines until the screen has been still for 12 s. */
    private fun settle() {
        var still = 0
        var last = ""
        // Each round advances the looper by 100 ms, so 120 unchanged rounds make the 12 s. Any
        // change of the screen text resets the count.
        while (still < 120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Real time for background threads, such as network calls, to post their results.
            Thread.sleep(25)
            follow()
            val now = screen()
            if (now == last) still++ else { still = 0; last = now }
        }
    }

    /** Opens the activities the top one starts, and closes the finished ones with their results. */
    private fun follow() {
        val shadow = shadowOf(top)
        // A start for result is taken first so its request code can be kept for the later result.
        val forResult = shadow.nextStartedActivityForResult
        val intent: Intent? = forResult?.intent ?: shadow.nextStartedActivity
        // Takes the same start off the plain queue as well, so it is not followed a second time.
        if (forResult != null) shadow.nextStartedActivity
        // An intent without a component names no app activity, so the consent is answered here and
        // no controller is built.
        if (forResult != null && intent?.component == null) {
            // A system screen (the VPN consent): the user accepts it.
            shadow.receiveResult(intent, Activity.RESULT_OK, null)
            return
        }
        if (intent?.component != null) {
            // The covered activity is paused and stopped, as it would be under a real new screen.
            stack.last().first.pause().stop()
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            stack += Robolectric.buildActivity(cls, intent).setup() to forResult?.requestCode
            return
        }
        // The first activity is never popped, so top always has a screen to return to.
        if (top.isFinishing && stack.size > 1) {
            val (done, requestCode) = stack.removeAt(stack.size - 1)
            val child = shadowOf(done.get())
            done.pause().stop().destroy()
            // Only activities started for a result hand back their result code and data.
            if (requestCode != null) shadowOf(top).receiveResult(done.intent, child.resultCode, child.resultIntent)
            // The uncovered activity goes through restart, start and resume, as on a real return.
            stack.last().first.restart().start().resume()
        }
    }

    private fun screen(): String {
        val out = StringBuilder("screen: ${top.javaClass.simpleName}\n")
        for (v in views(top.window.decorView).filter { it.isShown }) {
            // Ids without a resource entry name throw, and runCatching turns them into no name.
            val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            when {
                v is TextView && v.text.isNotEmpty() -> out.append("  text ${name ?: ""} \"${v.text}\"\n")
                v is ImageView && name != null -> {
                    // 0 when the drawable did not come from a resource, and then no name is
                    // printed.
                    val res = v.drawable?.let { shadowOf(it).createdFromResId } ?: 0
                    out.append("  icon $name${if (res > 0) " [" + v.resources.getResourceEntryName(res) + "]" else ""}\n")
                }
            }
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
            out.append("  dialog:\n")
            views(d.window!!.decorView).filter { it is TextView && it.isShown && it.text.isNotEmpty() }
                .forEach { out.append("    \"${(it as TextView).text}\"\n") }
        }
        return out.toString()
    }

    private fun show(step: String) {
        println("== after $step")
        print(screen())
        // A toast is printed only when its text differs from the last one printed, so it is not
        // repeated at every later step.
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let { println("  toast \"$it\""); lastToast = it }
    }
}
