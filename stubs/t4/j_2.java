// Stand-in for the Google Mobile Ads FullScreenContentCallback under the SDK-internal names OpenAd.kt overrides (the SDK is not served): a dismissed, b failed, c shown.
package t4;

import ads.AdError;
import ads.FullScreenContentCallback;

public abstract class j_2 extends FullScreenContentCallback {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        b(new a_2(error.getCode(), error.getMessage(), error.getDomain()));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        c();
    }
}
