package d1;

import androidx.lifecycle.Observer;

import com.selnoria.fastestspeed.activities.web.WebActivity;

/**
 * Observes the web screen's URL and loads each value it is given into the screen's WebView.
 */
public final class WebUrlObserver implements Observer<String> {
    public final WebActivity activity;

    public WebUrlObserver(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String url) {
        activity.binding.webView.loadUrl(url);
    }
}
