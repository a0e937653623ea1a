/*
 * Keeps ad unit IDs in a SharedPreferences file named after the app package, and drives three ad
 * networks through static helpers: Google Mobile Ads interstitial and rewarded ads, Facebook
 * Audience Network ads, and Unity Ads. Each Google load method stores the loaded ad in a static
 * field, and the matching show method reads that field. The ad's full-screen callback later clears
 * the field, so a used ad is not shown twice. The Facebook loaders show their ad as soon as it
 * loads, and on an error they hand over to the Unity load and show methods. All ad state is
 * static, so one loaded ad of each kind is shared by every caller in the process.
 */
package com.dravano.allgameinghub;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.UnityAds;

/**
 * Instances exist only to reach SharedPreferences through a Context; every ad helper is static and
 * needs no instance.
 */
public class AppUtils {
    private final Context parentActivity;
    /**
     * Both are reassigned on every setString and getString call rather than cached, so they always
     * point at the file named by the current APP_KEY.
     */
    private SharedPreferences pref = null;
    SharedPreferences.Editor editor;

    public static boolean testMode = true; // True for testing ads
    public static String GameID = "UNITY_GAME_ID";

    /**
     * Placement names passed to UnityAds.load and UnityAds.show; a load and the show that follows
     * it must use the same name.
     */
    public static String UNITY_INTERSTITIAL_PLACEMENT = "Interstitial_Android";
    public static String UNITY_REWARDED_PLACEMENT = "Rewarded_Ad";
    /**
     * These five strings are preference keys, not ad IDs: setAdId stores the real IDs under them
     * and getString reads them back.
     */
    public static String APP_ID = "APP_ID";
    /**
     * Name of the SharedPreferences file; it stays null until the first AppUtils is constructed,
     * which is why the static setAdId builds an instance before writing.
     */
    public static String APP_KEY;
    public static String APP_BANNER_ID = "APP_BANNER_ID";
    public static String APP_INTERSTITIAL_ID="APP_INTERSTITIAL_ID";
    public static String APP_NATIVE_ID="APP_NATIVE_ID";
    public static String APP_REWARDED_ID="APP_REWARDED_ID";

    /**
     * Unlike the APP_ keys above, these are used directly as Facebook placement IDs by
     * loadFacebookInterstitial and loadFacebookRewarded.
     */
    public static String FACEBOOK_APP_ID = "FACEBOOK_APP_ID_PLACEHOLDER";
    public static String FACEBOOK_BANNER_ID = "FACEBOOK_BANNER_ID_PLACEHOLDER";
    public static String FACEBOOK_INTERSTITIAL_ID = "FACEBOOK_INTERSTITIAL_ID_PLACEHOLDER";
    public static String FACEBOOK_NATIVE_ID = "FACEBOOK_NATIVE_ID_PLACEHOLDER";
    public static String FACEBOOK_REWARDED_ID = "FACEBOOK_REWARDED_ID_PLACEHOLDER";

    /**
     * Shared by both Google loaders and replaced on each load call.
     */
    public static AdRequest adRequest;

    /**
     * The two Google fields hold at most one loaded ad each; null means nothing is ready, and the
     * show methods check for that before showing.
     */
    public static RewardedAd mRewardedAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Replaced on each Facebook load call; the listeners read these fields to show the ad once it
     * loads.
     */
    public static RewardedVideoAd rewardedVideoAd;
    public static InterstitialAd interstitialFacebookAd;

    public AppUtils(Context parentActivity) {
        this.parentActivity = parentActivity;
        // replaceAll takes a regex, so the dot is escaped to match a literal dot; for example,
        // com.dravano.allgameinghub becomes com_dravano_allgameinghub. The field is static, so
        // every instance writes the same value.
        APP_KEY = parentActivity.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    /**
     * Writes the five IDs with apply(), which updates the in-memory preferences at once and saves
     * to disk in the background, so a getString right after this sees the new values.
     */
    public static void setAdId(Context c, String appId, String ad_BANNER_id,String ad_INTERSTITIAL_id,String ad_NATIVE_id,String ad_REWARDED_id)
    {
        AppUtils appUtils = new AppUtils(c);
        appUtils.setString(APP_ID, appId);
        appUtils.setString(APP_BANNER_ID, ad_BANNER_id);
        appUtils.setString(APP_INTERSTITIAL_ID, ad_INTERSTITIAL_id);
        appUtils.setString(APP_NATIVE_ID, ad_NATIVE_id);
        appUtils.setString(APP_REWARDED_ID, ad_REWARDED_id);
    }
    public void setString(String key, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when the key was never written.
     */
    public String getString(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    /**
     * Starts an asynchronous load. The ad is not available to showInterstitial until onAdLoaded
     * runs, and a show call made before then does nothing.
     */
    public static void loadInterstitialAd(Context context, String adUnitId) {
        adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // Stored before the callback is attached, so the field and the callback
                        // refer to the same ad.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared after dismissal because an interstitial can be shown
                                // only once; the next one needs a new loadInterstitialAd call.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // A failed load leaves nothing to show, so showInterstitial skips until a
                        // later load succeeds.
                        mInterstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; when no ad is
     * loaded, the call does nothing.
     */
    public static void showInterstitial(Context context) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show((Activity) context);
        }
    }

    /**
     * Works like loadInterstitialAd but for rewarded ads; here the field is cleared only on
     * dismissal, not when showing fails.
     */
    public static void loadRewardedAd(Context context, String adUnitId) {
        adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, adUnitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");

                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown
                                Log.d("TAG", "Ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show
                                Log.d("TAG", "Ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed
                                Log.d("TAG", "Ad was dismissed.");
                                // Dropped after dismissal, so showRewardedAd reports not ready
                                // until another load completes.
                                mRewardedAd = null;
                            }
                        });
                    }
                });
    }

    /**
     * Needs the same Activity context as showInterstitial; when no ad is loaded it logs instead of
     * showing.
     */
    public static void showRewardedAd(Context context) {
        if (mRewardedAd != null) {
            mRewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Reports whether any network is active, not whether it reaches the internet; on API levels
     * below M, isOnline keeps its false default.
     */
    public static boolean getOnline(Context mContext) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isOnline = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOnline = connectivityManager.getActiveNetwork() != null;
        }
        return isOnline;
    }

    /**
     * Initializes Audience Network, then loads an interstitial and shows it as soon as it loads.
     * testDeviceId is registered before loadAd so that it applies to this request.
     */
    public static void loadFacebookInterstitial(final Activity activity, final String testDeviceId) {
        AudienceNetworkAds.initialize(activity);
        // Replaces any earlier interstitial in the shared field, and the listener reads the field,
        // so it shows whichever ad was created last.
        interstitialFacebookAd = new InterstitialAd(activity, FACEBOOK_INTERSTITIAL_ID);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Fall back to Unity when the Facebook ad fails
                loadUnityInterstitial(activity);
                ShowUnityInterstitial(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                // Showing from onAdLoaded makes the ad appear as soon as loading ends, with no
                // separate show call.
                interstitialFacebookAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        };
        AdSettings.addTestDevice(testDeviceId);
        // Load a new interstitial.
        interstitialFacebookAd
                .loadAd(
                        interstitialFacebookAd
                                .buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
    }

    /**
     * Follows the same pattern as loadFacebookInterstitial for rewarded video, but does not call
     * AudienceNetworkAds.initialize itself.
     */
    public static void loadFacebookRewarded(final Activity activity, final String testDeviceId) {
        rewardedVideoAd = new RewardedVideoAd(activity, FACEBOOK_REWARDED_ID);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
                // Rewarded video ad failed to load
                Log.e("TAG", "Rewarded video ad failed to load: " + error.getErrorMessage());
                // The Unity fallback uses the rewarded placement, matching the kind of ad that
                // failed.
                loadUnityRewarded(activity);
                ShowUnityRewarded(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
                Log.d("TAG", "Rewarded video ad is loaded and ready to be displayed!");
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d("TAG", "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
                Log.d("TAG", "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete
                Log.d("TAG", "Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Log.d("TAG", "Rewarded video ad closed!");
            }
        };
        AdSettings.addTestDevice(testDeviceId);
        // Load a new Rewarded.
        rewardedVideoAd
                .loadAd(
                        rewardedVideoAd
                                .buildLoadAdConfig()
                                .withAdListener(rewardedVideoAdListener)
                                .build());
    }

    /**
     * Calls UnityAds.initialize on every load. If the SDK already reports itself initialized, the
     * load runs now; otherwise it runs once after 2000 ms, without checking again.
     */
    public static void loadUnityInterstitial(Context context) {
        UnityAds.initialize(context, GameID, testMode);
        if (UnityAds.isInitialized()) {
            UnityAds.load(UNITY_INTERSTITIAL_PLACEMENT);
        } else {
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(UNITY_INTERSTITIAL_PLACEMENT);
                }
            }, 2000);
        }
    }

    public static void ShowUnityInterstitial(Activity activity) {
        UnityAds.show(activity, UNITY_INTERSTITIAL_PLACEMENT);
    }

    public static void loadUnityRewarded(Context context) {
        UnityAds.initialize(context, GameID, testMode);
        // Unlike the interstitial loader, this always waits 2000 ms before loading, whether or not
        // initialization has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityAds.load(UNITY_REWARDED_PLACEMENT);
            }
        }, 2000);
    }

    public static void ShowUnityRewarded(Activity activity) {
        UnityAds.show(activity, UNITY_REWARDED_PLACEMENT);
    }

}
