// Stand-in for the Google Mobile Ads SDK-internal client registry NativeAd.kt and OpenAd.kt read as kl.f.b (the SDK is not served).
package t5;

public final class kl {
    public static final kl f = new kl();
    public final il b = new il();
}
