/*
 * Runs the app against a local HTTP admin backend and checks what MainActivity does with its
 * answer. A known app name gets all five ids stored under AppRun.AD_ID_KEYS and the Google banner
 * shown with the banner id; an unknown name or no server at all leaves every id empty and the
 * banner gone. The last test calls the Retrofit interface directly to check the status and ids.
 */
package com.dravano.allgameinghub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;
import com.dravano.allgameinghub.api.RestClient;
import com.dravano.allgameinghub.model.AdMobIdData;
import com.google.android.gms.ads.AdView;

import adminbackend.AdminBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

/** Jobs 6 and 14: the ad ids come from the admin backend's replacement over real HTTP. */
@RunWith(RobolectricTestRunner.class)
public class AdIdTest {
    /**
     * Expected ids for the app named gamehub, in AD_ID_KEYS order, so GAMEHUB[i] pairs with
     * AD_ID_KEYS[i].
     */
    private static final String[] GAMEHUB = {"gamehub-app-id", "gamehub-banner-id", "gamehub-interstitial-id",
            "gamehub-native-id", "gamehub-rewarded-id"};

    private AdminBackend backend;

    private void useBackend(Path data) throws Exception {
        // Port 0 asks the system for a free port; start() returns the one actually bound, which
        // becomes the client's base URL.
        backend = new AdminBackend(0, data);
        useUrlOnPort(backend.start());
    }

    private static void useUrlOnPort(int port) {
        // The base path must match the prefix of AdminBackend.PATH, since the client appends
        // homepage.php to it.
        RestClient.DEFAULT_URL = "http://127.0.0.1:" + port + "/app_admin/appadmin/";
        RestClient.retrofit = null;
    }

    @After
    public void stopBackend() {
        // Null in tests that never start a backend, such as
        // noBackendLeavesIdsUnsetAndBannerHidden.
        if (backend != null) {
            backend.stop();
        }
    }

    /** Starts the app and runs the main looper until MainActivity has had the backend's answer. */
    private static Activity launchAndAwaitAnswer() throws Exception {
        Activity activity = AppRun.launch();
        // awaitBackendAnswer polls up to 500 times with 20 ms sleeps, about ten seconds, for a
        // DevData log; failing here means the app never logged an answer.
        assertTrue("no answer", AppRun.awaitBackendAnswer());
        return activity;
    }

    private static void assertNoIdsAndNoBanner(Activity activity) {
        for (String id : AppRun.AD_ID_KEYS) {
            assertEquals("", new AppUtils(activity).getString(id));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.liGoogleBanner).getVisibility());
    }

    @Test
    public void knownAppGetsItsIdsStoredAndTheBannerShown() throws Exception {
        useBackend(Path.of("stubs/adminbackend/apps.csv"));

        Activity activity = launchAndAwaitAnswer();

        AppUtils appUtils = new AppUtils(activity);
        for (int i = 0; i < AppRun.AD_ID_KEYS.length; i++) {
            assertEquals(GAMEHUB[i], appUtils.getString(AppRun.AD_ID_KEYS[i]));
        }
        LinearLayout banner = activity.findViewById(R.id.liGoogleBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner container's first child is the AdView, whose unit id must be the banner id
        // from the answer.
        assertEquals("gamehub-banner-id", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void unknownAppLeavesIdsUnsetAndBannerHidden() throws Exception {
        Path data = Files.createTempFile("apps", ".csv");
        // The only row names another app, so the lookup for the launched app finds nothing.
        Files.writeString(data, "otherapp,a,b,c,d,e\n");
        useBackend(data);

        assertNoIdsAndNoBanner(launchAndAwaitAnswer());
    }

    @Test
    public void noBackendLeavesIdsUnsetAndBannerHidden() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port with no listener, so the
        // app's request fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        useUrlOnPort(port);

        assertNoIdsAndNoBanner(launchAndAwaitAnswer());
    }

    @Test
    public void restClientAsksTheBackendForAnAppsIds() throws Exception {
        useBackend(Path.of("stubs/adminbackend/apps.csv"));

        // Status "0" marks the known app; the interstitial id arrives under the JSON key
        // appInterracilId and is read back through getAppInterstitialId.
        AdMobIdData known = RestClient.getRetrofit().getAdsId("gamehub").execute().body().getData();
        assertEquals("0", known.getStatus());
        assertEquals(GAMEHUB[0], known.getAppId());
        assertEquals(GAMEHUB[1], known.getAppBannerId());
        assertEquals(GAMEHUB[2], known.getAppInterstitialId());
        assertEquals(GAMEHUB[3], known.getAppNativeId());
        assertEquals(GAMEHUB[4], known.getAppRewardedId());
        // An unknown name still gets a body with data, but its status is not "0".
        assertNotEquals("0", RestClient.getRetrofit().getAdsId("nobody").execute().body().getData().getStatus());
    }
}
