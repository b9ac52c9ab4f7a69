package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

  /**
   * Set once in the constructor and never reassigned.
   */
  public final t4.f_2 f;

  public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId,
      @RecentlyNonNull Bundle networkExtras, @RecentlyNonNull Bundle serverParameters,
      boolean isTesting, Location location, int taggedForChildDirectedTreatment,
      int adWidth, @RecentlyNonNull String adHeight, t4.f_2 adString,
      @RecentlyNonNull String plusOneOptions) {
    // All arguments except the t4.f_2 one go to the superclass in the order received. That one is
    // kept in f.
    super(context, adUnitId, networkExtras, serverParameters, isTesting, location, taggedForChildDirectedTreatment,
        adWidth, adHeight, plusOneOptions);
    this.f = adString;
  }
}
