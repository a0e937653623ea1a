/*
 * Checks the launcher activity's Home screen and what its controls do. Launch gives MainActivity
 * titled "Home" with share and rate icons and MainFragment, whose two grids hold six games in
 * three columns; a tile starts GameLoaderActivity, which loads that link with JavaScript and DOM
 * storage on. The bottom bar swaps title, icons and fragment; share sends a plain-text store link,
 * rate opens the market or toasts when it can't, and back finishes the activity.
 */
package com.dravano.allgameinghub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.R;
import com.dravano.allgameinghub.fragment.CategoryFragment;
import com.dravano.allgameinghub.fragment.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textName)).getText().toString();
    }

    /**
     * The fragment now in the flFragment container, which a tab switch replaces.
     */
    private static Fragment shownFragment(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    @Test
    public void launcherOpensHomeWithTwoGridsOfSixGames() throws Exception {
        Activity activity = AppRun.launch();

        assertTrue(activity instanceof MainActivity);
        assertEquals("Home", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivShar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivRate).getVisibility());
        assertTrue(shownFragment(activity) instanceof MainFragment);
        for (int id : new int[] {R.id.rvBest, R.id.rvMost}) {
            RecyclerView grid = activity.findViewById(id);
            assertEquals(6, grid.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            ImageView tile = grid.getChildAt(0).findViewById(R.id.ivMain);
            // Checked by the resource the drawable was created from: the first tile of each grid
            // shows app_icon.
            assertEquals(R.drawable.app_icon, shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void homeTileOpensItsGameInTheGamePage() throws Exception {
        Activity activity = AppRun.launch();
        RecyclerView grid = activity.findViewById(R.id.rvMost);

        // On the Home grids the whole row takes the click, unlike the category grids, where the
        // ivGame image does.
        grid.getChildAt(1).performClick();

        Intent game = AppRun.nextStarted(activity);
        assertEquals(GameLoaderActivity.class.getName(), game.getComponent().getClassName());
        String link = game.getStringExtra("WEB_PASSING");
        // The second tile of rvMost must point into the maze game's folder; the same link is
        // checked against the WebView below.
        assertTrue(link, link.startsWith("https://games.cdn.famobi.com/html5games/m/maze/"));
        // Starting the page with the captured intent runs its onCreate as the system would, so
        // webView is set and has loaded the extra.
        GameLoaderActivity page = AppRun.start(GameLoaderActivity.class, game);
        ShadowWebView web = shadowOf(page.webView);
        // ShadowWebView records the last URL given to loadUrl, which must be the link unchanged.
        assertEquals(link, web.getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        assertTrue(page.webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void tabsSwitchBetweenHomeAndCategories() throws Exception {
        Activity activity = AppRun.launch();
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigationView);

        bar.setSelectedItemId(R.id.category);
        // The tab change commits its fragment swap through the main looper, so it must be idled
        // before the checks.
        AppRun.idle();
        assertEquals("Categories", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ivShar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivRate).getVisibility());
        assertTrue(shownFragment(activity) instanceof CategoryFragment);

        bar.setSelectedItemId(R.id.home);
        AppRun.idle();
        assertEquals("Home", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivShar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivRate).getVisibility());
        assertTrue(shownFragment(activity) instanceof MainFragment);
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        Activity activity = AppRun.launch();

        activity.findViewById(R.id.ivShar).performClick();

        Intent share = AppRun.nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // endsWith allows other text ahead of the store link in the shared message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.dravano.allgameinghub"));
    }

    @Test
    public void rateOpensTheMarketOrSaysItCannot() throws Exception {
        Activity activity = AppRun.launch();

        activity.findViewById(R.id.ivRate).performClick();
        Intent rate = AppRun.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.dravano.allgameinghub"), rate.getData());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
        // activity handles, so this second click reaches the app's fallback toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ivRate).performClick();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheApp() throws Exception {
        Activity activity = AppRun.launch();

        // Back on Home finishes the activity instead of leading to another screen.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
