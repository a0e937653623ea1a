// Stand-in for the Google Mobile Ads SDK, which is not served here: the members this app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        deliver(adUnitId, new RewardedAd(), loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad);
    }

    /** Also calls the reward listener when the ad is shown. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (showOnce()) {
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
        }
    }
}
