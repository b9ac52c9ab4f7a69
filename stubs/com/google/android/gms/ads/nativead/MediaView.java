// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads is not served): shows the main image of a native ad's media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import t5.yn;

public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(yn mediaContent) {
        setImageDrawable(mediaContent.getMainImage());
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        setScaleType(scaleType);
    }
}
