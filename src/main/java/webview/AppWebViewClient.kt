package webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selnoria.fastestspeed.activities.web.WebActivity

/**
 * Shows the progress bar while a page loads and the page once it has; a page other than the
 * policy pages is titled with its URL.
 */
class AppWebViewClient(private val activity: WebActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val viewModel = activity.viewModel
        viewModel.showProgress.set(true)
        if (!viewModel.isPrivacyPolicy.get()) viewModel.webTitle.set(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        activity.viewModel.showProgress.set(false)
        activity.viewModel.isWebViewAppear.set(true)
    }
}
