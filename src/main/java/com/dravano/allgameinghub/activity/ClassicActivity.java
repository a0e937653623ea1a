/*
 * Shows a two-column grid of games and may show one ad a moment after the screen opens. onCreate
 * reads the interstitial and rewarded ad IDs through AppUtils and requests both ads. It then reads
 * the int stored under "var1" in "MyPreferences" to decide whether the shared Handler shows one of
 * them 2000 ms later. It fills a fixed list of teaser-image and game URLs and hands it to
 * DataAdapter, which opens GameLoaderActivity for a tapped tile. onResume checks connectivity each
 * time the screen comes to the foreground, and onDestroy clears any show still waiting on the
 * Handler.
 */
package com.dravano.allgameinghub.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class ClassicActivity extends AppCompatActivity {
    RecyclerView rvClassic;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    ImageView ivBack;
    AppUtils appUtils;
    /**
     * Built with the field, so on the thread that creates the activity; both delayed shows and the
     * cleanup in onDestroy use this one instance, so clearing it there covers every pending show.
     */
    Handler handler = new Handler();

    AdRequest adRequest;
    /**
     * Stays 0 until onCreate reads "var1"; 0 is also the default when the key is missing, so by
     * default no ad is shown.
     */
    Integer value = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic);

        rvClassic = findViewById(R.id.rvClassic);
        ivBack = findViewById(R.id.ivBack);

        appUtils = new AppUtils(this);

        adRequest = new AdRequest.Builder().build();
        // GirlsActivity opens the same "MyPreferences" file in private mode and reads the same
        // "var1" key, so one stored value drives the ad choice on both screens.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        sharedPreferences.edit();

        // The completion listener is empty, so the ad load calls below are not held back until
        // initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        String appInterstitialId = appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String appRewardedId = appUtils.getString(AppUtils.APP_REWARDED_ID);

        Log.d("HubId", appInterstitialId);
        Log.d("HubId1", appRewardedId);

        // Both ads are requested on every creation of this screen, whether or not the stored value
        // below leads to showing one.
        AppUtils.loadInterstitialAd(this, appInterstitialId);
        AppUtils.loadRewardedAd(this, appRewardedId);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Read after the load requests, so any show is queued only after both loads have been
        // asked for. Example: a stored 5 queues the interstitial, 6 the rewarded ad, and 0 or any
        // other number queues nothing.
        value = sharedPreferences.getInt("var1", 0);
        Log.d("hubValue", "" + value);

        // value is an Integer, so == 5 unboxes it and compares numbers, not references.
        if (value == 5) {
            // A no-argument Handler posts to the looper of the thread that made it, the main
            // thread that made this activity. The show call therefore runs on the UI thread
            // 2000 ms from now.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(ClassicActivity.this);
                }
            }, 2000);
        } else if (value == 6) {
            // Same Handler and 2000 ms delay as the interstitial branch, so onDestroy cancels this
            // one as well.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showRewardedAd(ClassicActivity.this);
                }
            }, 2000);
        }

        // Ten fixed entries, each pairing a teaser .jpg URL with a game page URL; list order is
        // grid order.
        dataList = new ArrayList<>();

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/CurveBall3dTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/c/curve-ball-3d/v010/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=f3319962-5fb5-441f-811a-4baf8aeb58e7&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=274&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BubbleWoodsTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/b/bubble-woods/v550/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=53159388-d515-45e5-b65a-56d21c595405&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=273&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/CannonBalls3dTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/c/cannon-balls-3d/v190/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=3ffa11c2-61da-4974-892b-473582253371&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=275&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ColorShapeTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/c/color-shape/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=f7ee9f85-5427-408c-9c29-1f997f129b81&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=276&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/EScooterTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/e/e-scooter/v010/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=c493535a-9c66-4d47-a3fa-6239aa0e0d52&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=274&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/StackSmashTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/s/stack-smash/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=3ad5d684-ab8b-4730-a209-8a614030c39a&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=274&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SliceRushTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/s/slice-rush/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=346e8aee-6848-4974-a0cd-d19525a18c41&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=275&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/WiggleTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/w/wiggle/v150/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=13a784d6-be50-4745-8e48-898d1442a773&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=279&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TowerCrash3dTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/t/tower-crash-3d/v290/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=68a7c06e-ec27-4fa4-99a5-a5e9702ac4ef&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=279&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/Backgammon_Classic_Teaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/b/backgammon-classic/v280/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=d1cb837f-aa08-4a1d-ad56-aff0b1f4c100&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=280&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        // Two columns, vertical scrolling, not reversed: the ten entries fill five rows, left to
        // right.
        rvClassic.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // The adapter keeps this same list object, so later edits to dataList reach the grid only
        // after a notify call on dataAdapter.
        dataAdapter = new DataAdapter(this, dataList);
        rvClassic.setAdapter(dataAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from a game; when offline
        // it opens NoInternetActivity without finishing this screen, so the check runs again on
        // return.
        if (!AppUtils.getOnline(this)) {
            startActivity(new Intent(ClassicActivity.this, NoInternetActivity.class));
        }
    }

    /**
     * The null token passed below removes every pending Runnable on handler, the interstitial one
     * and the rewarded one alike.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still waiting for its 2000 ms is not shown once the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }
}
