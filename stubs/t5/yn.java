// Stand-in for the Google Mobile Ads SDK-internal MediaContent NativeAd.kt gives to MediaView (the SDK is not served).
package t5;

import android.graphics.drawable.Drawable;

public final class yn {
    private final Drawable mainImage;

    public yn(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
