// Stand-in for the Google Mobile Ads SDK-internal ad size parcel of app-open ads OpenAd.kt reads as vk.u() (the SDK is not served).
package t5;

public final class vk {
    public static vk u() {
        return new vk();
    }
}
