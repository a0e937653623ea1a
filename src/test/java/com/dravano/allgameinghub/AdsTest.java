/*
 * Drives the app's ad code in AppUtils under Robolectric and checks it only by counting exact log
 * lines under the tags "TAG" and "UnityAds". Category screens pick an interstitial or a rewarded
 * ad from the stored var1 and show it two seconds after opening; the Categories tab fills the
 * native template; stored ids read back through AppUtils; Google ads show once after loading;
 * Facebook ads show on load and, when loading fails, hand over to Unity's placement of the same
 * kind. Time moves only when a test idles the paused main looper, and setUp clears static ad state
 * that earlier tests could leave behind.
 */
package com.dravano.allgameinghub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravano.allgameinghub.activity.AppRun;
import com.dravano.allgameinghub.native_temp.TemplateView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Jobs 10, 11 and 13: the app's ads through the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Messages the ad callbacks log under "TAG"; logged() compares whole messages, so "The ad was
     * shown." and "Ad was shown." are never counted for each other.
     */
    private static final String INTERSTITIAL_SHOWN = "The ad was shown.";
    private static final String REWARDED_SHOWN = "Ad was shown.";
    private static final String REWARD_EARNED = "The user earned the reward.";

    /**
     * Read from the static fields when JUnit creates the instance for each test, before its body
     * runs, so restoreIds can put back ids that a test blanks.
     */
    private final String facebookInterstitialId = AppUtils.FACEBOOK_INTERSTITIAL_ID;
    private final String facebookRewardedId = AppUtils.FACEBOOK_REWARDED_ID;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A loaded Google ad left in these static fields would let a show succeed at once, so each
        // test starts with none loaded.
        AppUtils.mInterstitialAd = null;
        AppUtils.mRewardedAd = null;
        // The Unity SDK's state lives for the whole process; each test starts it uninitialised.
        for (String name : new String[] {"initialized", "initializing"}) {
            Field field = UnityAds.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, hence the null receiver; both flags false makes Unity start
            // uninitialised.
            field.setBoolean(null, false);
        }
        // Emptying the set of loaded placements means no placement counts as ready from an earlier
        // test, which the not-ready and loaded counts below depend on.
        Field loaded = UnityAds.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        ((Set<?>) loaded.get(null)).clear();
    }

    @After
    public void restoreIds() {
        AppUtils.FACEBOOK_INTERSTITIAL_ID = facebookInterstitialId;
        AppUtils.FACEBOOK_REWARDED_ID = facebookRewardedId;
    }

    /**
     * Counts items whose message equals the given text exactly; a log line with extra words is not
     * counted.
     */
    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    /**
     * Moves the paused main looper's clock forward and runs every task due by then, which is how
     * the two-second ad delays fire.
     */
    private static void passSeconds(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * commit() writes at once, before the screen started next reads var1 from the same preferences
     * file.
     */
    private void setVar1(int value) {
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putInt("var1", value).commit();
    }

    /**
     * A bare activity taken through create, start and resume, enough to host the ad calls.
     */
    private static Activity anActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void categoryScreensShowTheAdThatVar1PicksTwoSecondsAfterOpening() {
        // Ids must be stored first; categoryScreenShowsNothingWithoutStoredIds checks that without
        // them neither ad appears.
        AppUtils.setAdId(context, "app", "banner", "interstitial", "native", "rewarded");
        int[][] cases = {{5, 1, 0}, {6, 0, 1}, {0, 0, 0}}; // var1, interstitials shown, rewarded shown
        for (int screen = 0; screen < AppRun.CATEGORY_SCREENS.length; screen++) {
            for (int[] c : cases) {
                setVar1(c[0]);
                // Cleared per case so the counts cover only this screen's run.
                ShadowLog.clear();
                AppRun.startCategory(screen);
                // Nothing may show during the open itself, which ties the ad to the delay rather
                // than to the screen's start.
                assertEquals(0, logged("TAG", INTERSTITIAL_SHOWN) + logged("TAG", REWARDED_SHOWN));

                passSeconds(2);
                String where = AppRun.CATEGORY_SCREENS[screen].getSimpleName() + " var1 " + c[0];
                assertEquals(where, c[1], logged("TAG", INTERSTITIAL_SHOWN));
                assertEquals(where, c[2], logged("TAG", REWARDED_SHOWN));
                // A reward is earned once per rewarded show, so its count must equal the rewarded
                // count: 1 for var1 6, 0 otherwise.
                assertEquals(where, c[2], logged("TAG", REWARD_EARNED));
            }
        }
    }

    @Test
    public void categoryScreenShowsNothingWithoutStoredIds() {
        // 5 and 6 are the var1 values that show an ad when ids exist; no ids are stored here, so
        // both runs must stay silent.
        for (int var1 : new int[] {5, 6}) {
            setVar1(var1);
            AppRun.startCategory(0);
            passSeconds(2);
        }
        assertEquals(0, logged("TAG", INTERSTITIAL_SHOWN) + logged("TAG", REWARDED_SHOWN));
    }

    @Test
    public void categoriesTabShowsTheNativeAdInTheTemplate() throws Exception {
        AppUtils.setAdId(context, "app", "banner", "interstitial", "native-id", "rewarded");
        Activity main = AppRun.launch();

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.category);
        AppRun.idle();

        TemplateView template = main.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The headline TextView is the template's first child and must contain the stored native
        // id, which ties the shown ad to the id given to setAdId.
        assertTrue(((TextView) template.getChildAt(0)).getText().toString().contains("native-id"));
    }

    @Test
    public void storedStringsReadBackAndUnsetOnesAreEmpty() {
        AppUtils appUtils = new AppUtils(context);
        // A key never set reads back as an empty string, not null.
        assertEquals("", appUtils.getString(AppUtils.APP_NATIVE_ID));

        AppUtils.setAdId(context, "app", "banner", "interstitial", "native", "rewarded");
        // setString stores under any key, not only the five ad id keys.
        appUtils.setString("key", "value");

        assertEquals("app", appUtils.getString(AppUtils.APP_ID));
        assertEquals("banner", appUtils.getString(AppUtils.APP_BANNER_ID));
        assertEquals("interstitial", appUtils.getString(AppUtils.APP_INTERSTITIAL_ID));
        assertEquals("native", appUtils.getString(AppUtils.APP_NATIVE_ID));
        assertEquals("rewarded", appUtils.getString(AppUtils.APP_REWARDED_ID));
        assertEquals("value", appUtils.getString("key"));
    }

    @Test
    public void googleAdsShowOnceWhenLoadedAndNotAtAllBefore() {
        Activity activity = anActivity();
        // Shown before any load: the interstitial logs nothing here, while the rewarded call logs
        // its not-ready message once.
        AppUtils.showInterstitial(activity);
        AppUtils.showRewardedAd(activity);
        assertEquals(1, logged("TAG", "The rewarded ad wasn't ready yet."));

        AppUtils.loadInterstitialAd(activity, "interstitial");
        AppUtils.loadRewardedAd(activity, "rewarded");
        AppRun.idle();
        // Two rounds of shows after one load give one shown message per kind, so each loaded ad is
        // shown once and then gone.
        for (int i = 0; i < 2; i++) {
            AppUtils.showInterstitial(activity);
            AppUtils.showRewardedAd(activity);
        }

        assertEquals(1, logged("TAG", INTERSTITIAL_SHOWN));
        assertEquals(1, logged("TAG", REWARDED_SHOWN));
        assertEquals(1, logged("TAG", REWARD_EARNED));
    }

    @Test
    public void facebookAdsAreShownAsSoonAsTheyLoad() {
        Activity activity = anActivity();

        AppUtils.loadFacebookInterstitial(activity, "device");
        AppUtils.loadFacebookRewarded(activity, "device");
        AppRun.idle();

        // Both Facebook ads must have shown after idling, and Unity must have logged nothing, so
        // no fallback ran.
        assertEquals(1, logged("TAG", "Interstitial ad displayed."));
        assertEquals(1, logged("TAG", "Rewarded video completed!"));
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
    }

    @Test
    public void facebookLoadErrorFallsBackToUnityOfTheSameKind() {
        Activity activity = anActivity();
        // Empty placement ids make both Facebook loads fail, which is the path that hands each
        // kind over to Unity.
        AppUtils.FACEBOOK_INTERSTITIAL_ID = "";
        AppUtils.FACEBOOK_REWARDED_ID = "";

        AppUtils.loadFacebookInterstitial(activity, "device");
        AppUtils.loadFacebookRewarded(activity, "device");
        AppRun.idle();
        // The show is asked for at once, before Unity has loaded anything.
        assertEquals(1, logged("UnityAds", "show failed, not ready: " + AppUtils.UNITY_INTERSTITIAL_PLACEMENT));
        assertEquals(1, logged("UnityAds", "show failed, not ready: " + AppUtils.UNITY_REWARDED_PLACEMENT));

        passSeconds(2);
        assertEquals(1, logged("UnityAds", "loaded " + AppUtils.UNITY_INTERSTITIAL_PLACEMENT));
        assertEquals(1, logged("UnityAds", "loaded " + AppUtils.UNITY_REWARDED_PLACEMENT));
    }

    @Test
    public void unityInterstitialRetriesUntilInitialisedAndRewardedAlwaysWaits() {
        Activity activity = anActivity();
        String interstitialLoaded = "loaded " + AppUtils.UNITY_INTERSTITIAL_PLACEMENT;
        String rewardedLoaded = "loaded " + AppUtils.UNITY_REWARDED_PLACEMENT;

        AppUtils.loadUnityInterstitial(activity);
        // Before two seconds pass Unity is not initialised, so the interstitial load logs nothing
        // yet.
        AppRun.idle();
        assertEquals(0, logged("UnityAds", interstitialLoaded));
        passSeconds(2);
        assertEquals(1, logged("UnityAds", interstitialLoaded));
        AppUtils.ShowUnityInterstitial(activity);
        assertEquals(1, logged("UnityAds", "shown " + AppUtils.UNITY_INTERSTITIAL_PLACEMENT));

        AppUtils.loadUnityInterstitial(activity); // initialised now: loads at once
        assertEquals(2, logged("UnityAds", interstitialLoaded));

        // Unity is initialised by now, yet the rewarded load still logs nothing until another two
        // seconds have passed.
        AppUtils.loadUnityRewarded(activity);
        AppRun.idle();
        assertEquals(0, logged("UnityAds", rewardedLoaded));
        passSeconds(2);
        assertEquals(1, logged("UnityAds", rewardedLoaded));
        AppUtils.ShowUnityRewarded(activity);
        assertEquals(1, logged("UnityAds", "shown " + AppUtils.UNITY_REWARDED_PLACEMENT));
    }
}
