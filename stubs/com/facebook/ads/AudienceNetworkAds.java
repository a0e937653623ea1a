// Stand-in for the Facebook Audience Network SDK, which is not served here: the members this app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
