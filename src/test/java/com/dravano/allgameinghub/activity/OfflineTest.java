/*
 * With the network off, MainActivity opens NoInternetActivity once on start and once on resume,
 * and each category screen opens it too. That screen's retry and back only toast "No Internet" and
 * keep it open while offline; once online, retry and back both finish it.
 */
package com.dravano.allgameinghub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravano.allgameinghub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private static void assertOpensNoInternet(Activity activity) {
        assertEquals(NoInternetActivity.class.getName(), AppRun.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void offlineScreensOpenNoInternetWhichStaysUntilOnline() throws Exception {
        AppRun.setOnline(false);

        // launch runs both create and resume, so two intents are queued and each nextStarted call
        // takes one.
        Activity main = AppRun.launch();
        assertOpensNoInternet(main); // on start
        assertOpensNoInternet(main); // on resume
        for (int i = 0; i < AppRun.CATEGORY_SCREENS.length; i++) {
            assertOpensNoInternet(AppRun.startCategory(i));
        }

        NoInternetActivity screen = AppRun.start(NoInternetActivity.class, null);
        screen.findViewById(R.id.tx_retry).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // Reset so the next check proves back shows its own toast, not the one left by retry.
        ShadowToast.reset();
        screen.onBackPressed();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        AppRun.setOnline(true);
        screen.findViewById(R.id.tx_retry).performClick();
        assertTrue(screen.isFinishing());
        NoInternetActivity again = AppRun.start(NoInternetActivity.class, null);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
