package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Pairs an ad type with the callback type that onSuccess returns for that ad.
 */
@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
  void onFailure(@RecentlyNonNull AdError adError);

  @RecentlyNonNull MediationAdCallbackT onSuccess(@RecentlyNonNull MediationAdT ad);
}
