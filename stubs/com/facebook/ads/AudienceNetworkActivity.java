// Stand-in for com.facebook.ads.AudienceNetworkActivity (the Audience Network SDK is not served): the screen its ads run in.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
