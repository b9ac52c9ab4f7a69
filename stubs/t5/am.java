// Stand-in for the Google Mobile Ads SDK-internal AdLoader.Builder NativeAd.kt calls (the SDK is not served): Z2 ad listener, k3 options, a2 native listener, b build.
package t5;

public final class am {
    private final bo target;

    public am(String adUnitId) {
        target = new bo(adUnitId);
    }

    public void Z2(mk listener) {
        target.adListener = listener;
    }

    public void k3(vq options) {
        target.options = options;
    }

    public void a2(fz listener) {
        target.nativeListener = listener;
    }

    public ao b() {
        return new ao(target);
    }
}
