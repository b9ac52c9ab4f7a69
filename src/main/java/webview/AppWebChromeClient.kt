package webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selnoria.fastestspeed.activities.web.WebActivity

/**
 * Passes the page's loading progress to the progress bar.
 */
class AppWebChromeClient(private val activity: WebActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.viewModel.progress.set(newProgress)
    }
}
