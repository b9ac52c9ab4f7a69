// Stand-in for the Google Mobile Ads SDK-internal client handle passed to gl and fl (the SDK is not served); the stand-in's loaders need nothing from it.
package t5;

public final class il {
}
