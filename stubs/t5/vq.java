// Stand-in for the Google Mobile Ads SDK-internal NativeAdOptionsParcel NativeAd.kt and mediation/e_2 use (the SDK is not served).
package t5;

public final class vq {
    public final int versionCode;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final Object videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public vq(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.versionCode = versionCode;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
