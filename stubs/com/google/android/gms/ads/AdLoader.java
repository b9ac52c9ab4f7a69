// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is not served): its request mapper, context and loader.
package com.google.android.gms.ads;

import android.content.Context;

import t5.ao;
import t5.uk;

public class AdLoader {
    public final uk mapper;
    public final Context context;
    public final ao loader;

    public AdLoader(Context context, ao loader, uk mapper) {
        this.mapper = mapper;
        this.context = context;
        this.loader = loader;
    }
}
