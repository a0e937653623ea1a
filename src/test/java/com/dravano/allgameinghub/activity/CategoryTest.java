/*
 * Checks the ten category tiles of the Categories tab and the screens they open. Each tile click
 * advances var1 in "MyPreferences" and starts the screen at the same index of
 * AppRun.CATEGORY_SCREENS; each screen shows ten games in two columns, opens GameLoaderActivity
 * with the clicked game's link and finishes on its back icon.
 */
package com.dravano.allgameinghub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void tilesCountClicksInVar1AndOpenTheirScreens() throws Exception {
        Activity main = AppRun.launch();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.category);
        AppRun.idle();
        int[] tiles = {R.id.action, R.id.liArcade, R.id.cards, R.id.classic, R.id.girls, R.id.hellowen, R.id.mind,
                R.id.racing, R.id.sport, R.id.summerGame};
        SharedPreferences preferences = main.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // For the seventh tile i is 6, so 6 % 6 + 1 gives 1: the count wraps after six clicks,
            // whichever tiles they hit.
            assertEquals(i % 6 + 1, preferences.getInt("var1", 0)); // 1..6, then 1 again
            assertEquals(AppRun.CATEGORY_SCREENS[i].getName(), AppRun.nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void eachCategoryScreenShowsTenGamesOpensOneAndGoesBack() {
        for (int i = 0; i < AppRun.CATEGORY_SCREENS.length; i++) {
            Activity screen = AppRun.startCategory(i);
            RecyclerView grid = screen.findViewById(AppRun.CATEGORY_GRIDS[i]);
            DataAdapter adapter = (DataAdapter) grid.getAdapter();
            assertEquals(10, adapter.getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

            // Child 1 of the unscrolled grid is the item at adapter position 1, hence the
            // comparison with dataList.get(1); the click goes to the ivGame image, not the row.
            grid.getChildAt(1).findViewById(R.id.ivGame).performClick();
            Intent game = AppRun.nextStarted(screen);
            assertEquals(GameLoaderActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(adapter.dataList.get(1).link, game.getStringExtra("WEB_PASSING"));

            screen.findViewById(R.id.ivBack).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
