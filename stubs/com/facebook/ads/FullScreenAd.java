// Stand-in for the Facebook Audience Network SDK, which is not served here: the members this app calls.
// The load rule of both full-screen formats: a load with a placement id succeeds and one with an
// empty id fails through onError, posted on the main looper; a loaded ad is shown once.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    void load(L listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(1001, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /** Uses the loaded ad up; false when there is none. */
    boolean takeLoaded() {
        boolean was = loaded;
        loaded = false;
        return was;
    }
}
