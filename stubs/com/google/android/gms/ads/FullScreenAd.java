// Stand-in for the Google Mobile Ads SDK, which is not served here: the members this app calls.
// The rule of both full-screen formats: a load with an ad unit id succeeds and one with an empty id
// fails, the callback posted on the main looper; a show calls the "shown" callback once and uses
// the ad up.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <A> void deliver(String adUnitId, A ad, Consumer<A> loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new LoadAdError(1, "Invalid ad unit id.", "com.google.android.gms.ads"));
            } else {
                loaded.accept(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** True when the ad is shown now; an ad already shown fails to show again. */
    protected boolean showOnce() {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return false;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        return true;
    }
}
