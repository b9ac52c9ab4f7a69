// Stand-in for the Google Mobile Ads AppOpenAd under the SDK-internal name OpenAd.kt uses (the SDK is not served): a placeholder ad; a sets the content callback, b shows.
package v4;

import android.app.Activity;

import com.google.android.gms.ads.internal.AdService;

import t4.j_2;
import t4.k_2;

public class a_2 {
    private final String adUnitId;
    private j_2 callback;
    private boolean shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void a(j_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        AdService.showFullScreen(callback, shown);
        shown = true;
    }

    /** The load callback (AppOpenAdLoadCallback): b loaded, a failed. */
    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(k_2 error) {
        }
    }
}
