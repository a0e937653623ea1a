package com.dravano.allgameinghub.model;

/**
 * The app's ad ids as the admin backend sends them; status "0" marks a valid answer.
 */
public class AdMobIdData {
    String status;
    String appId;
    String appBannerId;
    /** The interstitial id, under the key that the backend's JSON uses. */
    String appInterracilId;
    String appNativeId;
    String appRewardedId;

    public String getStatus() {
        return status;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppBannerId() {
        return appBannerId;
    }

    public String getAppInterstitialId() {
        return appInterracilId;
    }

    public String getAppNativeId() {
        return appNativeId;
    }

    public String getAppRewardedId() {
        return appRewardedId;
    }
}
