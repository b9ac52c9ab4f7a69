package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Pairs an ad type with the callback type that d returns for that ad.
 */
@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
  void e(@RecentlyNonNull t4.a_2 mediationRewardedAdConfiguration);

  @RecentlyNonNull MediationAdCallbackT d(@RecentlyNonNull MediationAdT ad);
}
