// Stand-in for the Google Mobile Ads backend (the SDK is not served here): loads give placeholder ads, shows report their states, all posted to the main looper.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashSet;
import java.util.Set;

public final class AdService {
    public static final String DOMAIN = "com.google.android.gms.ads";
    /** Ad unit ids whose loads fail with "No fill."; empty unless a test adds to it. */
    public static final Set<String> failingAdUnitIds = new HashSet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface LoadListener {
        void onLoaded();

        void onFailed(LoadAdError error);
    }

    private AdService() {
    }

    /** Answers a load of adUnitId after a post to the main looper. */
    public static void load(final String adUnitId, final LoadListener listener) {
        final boolean fails = failingAdUnitIds.contains(adUnitId);
        main.post(() -> {
            if (fails) {
                listener.onFailed(new LoadAdError(3, "No fill.", DOMAIN));
            } else {
                listener.onLoaded();
            }
        });
    }

    /** Shows a full-screen ad: shown, then dismissed; an ad already shown fails instead. */
    public static void showFullScreen(final FullScreenContentCallback callback, boolean alreadyShown) {
        if (callback == null) {
            return;
        }
        if (alreadyShown) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad has already been shown.", DOMAIN)));
            return;
        }
        main.post(callback::onAdShowedFullScreenContent);
        main.post(callback::onAdDismissedFullScreenContent);
    }

    /** Runs r on the main looper after the current message. */
    public static void post(Runnable r) {
        main.post(r);
    }
}
