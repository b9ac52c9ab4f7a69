// Stand-in for the Google Mobile Ads SDK-internal load target of a native ad loader (the SDK is not served): unit id, listeners and options; empty for the fallback loader.
package t5;

public final class bo {
    final String adUnitId;
    mk adListener;
    fz nativeListener;
    vq options;

    public bo() {
        this(null);
    }

    bo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
