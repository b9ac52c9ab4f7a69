// Stand-in for the Google Mobile Ads SDK-internal mediation adapter creator passed to gl and fl (the SDK is not served); the stand-in has no adapters.
package t5;

public final class ww {
}
