// Stand-in for the Google Mobile Ads AdListener under the SDK-internal names NativeAd.kt overrides (the SDK is not served): b closed, c failed to load, d impression, q clicked.
package t4;

public abstract class b_2 {
    public void b() {
    }

    public void c(k_2 error) {
    }

    public void d() {
    }

    public void q() {
    }
}
