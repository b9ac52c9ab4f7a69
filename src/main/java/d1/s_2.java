package d1;

import androidx.lifecycle.Observer;

import com.selnoria.fastestspeed.activities.web.WebActivity;

/**
 * Observes the web screen's URL and loads each value it is given into the screen's WebView.
 */
public final class s_2 implements Observer<String> {
    public final WebActivity r;

    public s_2(WebActivity activity) {
        this.r = activity;
    }

    @Override
    public void onChanged(String url) {
        r.binding.webView.loadUrl(url);
    }
}
