// Stand-in for the Google Mobile Ads SDK-internal app-open orientation parcel OpenAd.kt builds (the SDK is not served).
package t5;

public final class al {
    public final int a;

    public al(int orientation) {
        a = orientation;
    }
}
