/*
 * Configuration for a mediated banner ad load: everything the shared MediationAdConfiguration
 * holds, plus the banner's AdSize, fixed at construction.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {

  /**
   * Public and final, so callers read it directly; it is assigned exactly once, after the
   * superclass constructor has run.
   */
  public final AdSize adSize;

  /**
   * Argument order differs from the superclass call: adSize sits between maxAdContentRating and
   * watermark here, so callers must pass it in that position.
   */
  public MediationBannerAdConfiguration(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse,
      @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras,
      boolean isTesting, Location location, int taggedForChildDirectedTreatment,
      int taggedForUnderAgeTreatment, @RecentlyNonNull String maxAdContentRating, AdSize adSize,
      @RecentlyNonNull String watermark) {
    // All arguments except the AdSize one go to the superclass in the order received. That one is
    // kept in adSize.
    super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment,
        taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    this.adSize = adSize;
  }
}
