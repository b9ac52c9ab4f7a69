/*
 * Configuration for a mediated native ad load: the shared MediationAdConfiguration values plus the
 * vq options object, which the constructor stores after passing the rest to the superclass.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import t5.vq;

@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {

  /**
   * The native ad options, set once in the constructor.
   */
  public final vq nativeAdOptions;

  /**
   * Unlike the banner configuration, the extra argument comes last, after watermark, and the ten
   * arguments before it keep the superclass's order.
   */
  public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
      boolean isTesting, Location location,
      int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment,
      String maxAdContentRating, String watermark,
      vq nativeAdOptions) {
    super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment,
        taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    this.nativeAdOptions = nativeAdOptions;
  }
}
