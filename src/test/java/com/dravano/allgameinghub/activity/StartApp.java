package com.dravano.allgameinghub.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;
import com.dravano.allgameinghub.api.RestClient;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example, not a test: starts the launcher activity as the launcher does and
 * prints what the Home screen shows. Run it with mvn -q test -Dtest=StartApp; with
 * -Dbackend.url=URL it asks the admin backend at URL for the ad ids and prints what it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String backend = System.getProperty("backend.url");
        if (backend != null) {
            RestClient.DEFAULT_URL = backend;
        }
        Activity activity = AppRun.launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.textName)).getText());
        for (int id : new int[] {R.id.rvBest, R.id.rvMost}) {
            RecyclerView grid = activity.findViewById(id);
            DataMainAdapter tiles = (DataMainAdapter) grid.getAdapter();
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + tiles.getItemCount() + " tiles in "
                    + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() + " columns");
            for (DataModel tile : tiles.dataList) {
                System.out.println("  " + tile.image);
            }
        }
        if (backend != null && AppRun.awaitBackendAnswer()) {
            AppUtils appUtils = new AppUtils(activity);
            for (String id : AppRun.AD_ID_KEYS) {
                System.out.println(id + ": " + appUtils.getString(id));
            }
            LinearLayout banner = activity.findViewById(R.id.liGoogleBanner);
            System.out.println("Google banner: " + (banner.getVisibility() == View.VISIBLE
                    ? "shown, ad unit " + ((AdView) banner.getChildAt(0)).getAdUnitId() : "hidden"));
        }
    }
}
