package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import t5.vq;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {

  /**
   * The native ad options, set once in the constructor.
   */
  public final vq f;

  public e_2(Context context, String adUnitId, Bundle networkExtras, Bundle serverParameters,
      boolean isTesting, Location location,
      int taggedForChildDirectedTreatment, int adWidth,
      String adHeight, String plusOneOptions,
      vq adString) {
    // The first ten arguments go to the superclass in the order received.
    super(context, adUnitId, networkExtras, serverParameters, isTesting, location, taggedForChildDirectedTreatment,
        adWidth, adHeight, plusOneOptions);
    this.f = adString;
  }
}
