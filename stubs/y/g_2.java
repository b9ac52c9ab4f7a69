// Stand-in for the Google Mobile Ads SDK-internal logger NativeAd.kt and OpenAd.kt call (the SDK is not served).
package y;

import android.util.Log;

public final class g_2 {
    private static final String TAG = "Ads";

    private g_2() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
