/*
 * Robolectric tests of the web screen. open starts it with the given intent pointed at
 * WebActivity. The shadow WebView only records what is loaded, so the tests call the page
 * callbacks themselves. The first test checks the default page and the title following the started
 * URL. It also checks that the progress bar is shown and the WebView hidden until the page
 * finishes. The second starts from the privacy-policy intent and checks that the link swaps policy
 * and terms, and that back finishes the screen.
 */
package com.selnoria.fastestspeed.screens

import com.selnoria.fastestspeed.WithBackend
import android.content.Intent
import android.view.View
import org.junit.*
import app.databinding.PolicyWebBinding
import app.home.PrivacyPolicyIntentAction
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.activities.web.WebActivity
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest : WithBackend() {
    // Activities of earlier tests stay in the process-wide list; back must find this test's screen.
    @Before fun fresh() = GApp.activities.clear()

    /**
     * setClass changes only the target, so any action or extras the caller set are kept.
     */
    private fun open(intent: Intent = Intent()) = Robolectric.buildActivity(WebActivity::class.java,
        intent.setClass(RuntimeEnvironment.getApplication(), WebActivity::class.java)).setup().get()
        .binding as PolicyWebBinding

    @Test
    fun loadsPageWithProgress() {
        val b = open()
        val web = shadowOf(b.webView)
        // An intent with nothing set loads this default page.
        assertEquals("https://www.google.com", web.lastLoadedUrl)
        assertEquals("https://www.google.com", b.titleView.text.toString())
        // The WebView's part: the page starts, reports progress, then finishes.
        web.webViewClient.onPageStarted(b.webView, "https://www.google.com/?hl=en", null)
        web.webChromeClient.onProgressChanged(b.webView, 40)
        // With no policy intent, the title follows the URL the page started with.
        assertEquals("https://www.google.com/?hl=en", b.titleView.text.toString())
        assertEquals(View.VISIBLE, b.mboundView3.visibility)
        // The bar shows the value reported, 40 here.
        assertEquals(40, b.mboundView3.progress)
        // The page stays hidden while it loads.
        assertEquals(View.GONE, b.webView.visibility)
        web.webViewClient.onPageFinished(b.webView, "https://www.google.com/?hl=en")
        assertEquals(View.GONE, b.mboundView3.visibility)
        assertEquals(View.VISIBLE, b.webView.visibility)
    }

    @Test
    fun linkSwitchesPolicyAndTerms() {
        // The privacy action fills the intent before open points it at WebActivity.
        val b = open(Intent().also { PrivacyPolicyIntentAction.INSTANCE.invoke(it) })
        val web = shadowOf(b.webView)
        web.webViewClient.onPageStarted(b.webView, "https://app.example/privacy/", null)
        // On the policy screen the title stays fixed instead of showing the started URL.
        assertEquals("Privacy Policy", b.titleView.text.toString())
        assertEquals("Terms Of Use", b.mboundView2.text.toString())
        assertEquals("https://app.example/privacy/", web.lastLoadedUrl)
        // Each click swaps the title and link text and loads the other page, so two clicks return
        // to the policy.
        b.mboundView2.performClick()
        assertEquals("Terms Of Use", b.titleView.text.toString())
        assertEquals("Privacy Policy", b.mboundView2.text.toString())
        assertEquals("https://app.example/terms/", web.lastLoadedUrl)
        b.mboundView2.performClick()
        assertEquals("Privacy Policy", b.titleView.text.toString())
        assertEquals("https://app.example/privacy/", web.lastLoadedUrl)
        b.backButton.performClick()
        // The binding's root context is the activity itself.
        assertTrue((b.root.context as WebActivity).isFinishing)
    }
}
