package com.dravano.allgameinghub.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example, not a test: starts the launcher activity as the launcher does and
 * prints what the Home screen shows. Run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = AppRun.launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.textName)).getText());
        for (int id : new int[] {R.id.rvBest, R.id.rvMost}) {
            RecyclerView grid = activity.findViewById(id);
            DataMainAdapter tiles = (DataMainAdapter) grid.getAdapter();
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + tiles.getItemCount() + " tiles in "
                    + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() + " columns");
            for (DataModel tile : tiles.dataList) {
                System.out.println("  " + tile.name);
            }
        }
    }
}
