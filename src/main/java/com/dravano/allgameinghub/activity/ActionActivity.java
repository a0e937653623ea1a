/*
 * Shows a two-column grid of game entries, each a pair of image and game URLs, handed to
 * DataAdapter. On creation it initializes Google Mobile Ads, reads the stored interstitial and
 * rewarded ad IDs through AppUtils, and starts loading both ads. An int read from the
 * MyPreferences file then picks which ad, if any, is shown 2000 ms later, and onDestroy cancels
 * that pending show. Each time the screen resumes it checks connectivity and opens
 * NoInternetActivity when no network is active.
 */
package com.dravano.allgameinghub.activity;

import android.content.Context;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class ActionActivity extends AppCompatActivity {
    ArrayList<DataModel> dataList;
    DataAdapter dataAdapter;
    RecyclerView rvAction;
    ImageView ivBack;
    AppUtils appUtils;
    /**
     * Created on the main thread while the activity is constructed, so the delayed ad shows posted
     * to it run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Boxed, but filled from getInt, which returns a primitive, so the == comparisons below unbox
     * and compare values, not references.
     */
    Integer value;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);

        rvAction = findViewById(R.id.rvAction);
        ivBack = findViewById(R.id.ivBack);

        // A different file from the one AppUtils uses; it holds the value that selects the delayed
        // ad.
        SharedPreferences myPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Create an editor to modify the SharedPreferences
        SharedPreferences.Editor editor = myPreferences.edit();

        appUtils = new AppUtils(this);
        // The listener is empty, so the ad loads below do not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Both IDs are empty strings unless AppUtils.setAdId stored them earlier, in this launch
        // or a previous one.
        String adInterstitialID = appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String adRewardedID = appUtils.getString(AppUtils.APP_REWARDED_ID);

        Log.d("AdId", adInterstitialID);
        Log.d("AdId1", adRewardedID);

        // The loads start here so they have the 2000 ms delay below to finish. If a load is still
        // pending then, the show call does nothing (interstitial) or logs that the ad is not ready
        // (rewarded).
        AppUtils.loadInterstitialAd(this, adInterstitialID);
        AppUtils.loadRewardedAd(this, adRewardedID);


        // Ten entries, each built from an image URL and a game URL, in the order the grid shows
        // them.
        dataList = new ArrayList<>();
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/JetpackJoyrideTeaser.jpg", "https://games.cdn.famobi.com/html5games/j/jetpack-joyride/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=6136c21a-b83b-48de-9f8f-0974444ee1d1&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=208&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/CannonsAndSoldiersTeaser.jpg", "https://games.cdn.famobi.com/html5games/c/cannons-and-soldiers/v6/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=f1baf796-217a-4d1b-bb6e-77924caf7db5&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=214&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/AngryFlappyWingsTeaserB.jpg", "https://games.cdn.famobi.com/html5games/a/angry-flappy-wings/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=7e2fd492-a4a1-4cba-9e72-f503591e3b5c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=223&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/JumpWithJustinTeaser.jpg", "https://games.cdn.famobi.com/html5games/j/jump-with-justin/v050/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=1af0291b-1226-4ea4-a0da-210c6d97c2fc&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=226&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SWOOOPTeaser.jpg", "https://games.cdn.famobi.com/html5games/s/swooop/v1/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=89459199-3905-4687-b993-158f437a0e11&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=341&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ShardsTeaser.jpg", "https://games.cdn.famobi.com/html5games/s/shards/v220/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=e8a0de66-10ed-4a6d-8724-b33dea468d5c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=244&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SpectTeaser.jpg", "https://games.cdn.famobi.com/html5games/s/spect/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=770ae90a-269d-41d1-a516-2fcb9bb2c70c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=252&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/KumbaKoolTeaser.jpg", "https://games.cdn.famobi.com/html5games/k/kumba-kool/v120/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=16afbe05-a248-4978-b982-57cd59f5d615&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=213&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/_CrowdRun3dTeaser.jpg", "https://games.cdn.famobi.com/html5games/c/crowd-run-3d/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=28ab613b-9f40-4ab7-8f09-aa19f32e3660&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=420&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TinyRifles_Teaser.jpg", "https://games.cdn.famobi.com/html5games/t/tiny-rifles/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=738c6e89-7249-4e5a-8b6c-36899b1683c1&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=423&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        // Two columns, scrolling vertically, in normal rather than reversed order.
        GridLayoutManager layoutManager=new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL,false);
        rvAction.setLayoutManager(layoutManager);

        dataAdapter = new DataAdapter(this, dataList);
        rvAction.setAdapter(dataAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back button.
                onBackPressed();
            }
        });

        // Defaults to 0 when the key is absent. Only 5 schedules the interstitial and only 6 the
        // rewarded ad; 0 or any other value shows nothing.
        value = myPreferences.getInt("var1",0);
        Log.d("prefValue", ""+value);
        // Check if the value meets your condition
        if (value == 5) {
            // onDestroy removes the posted runnable, so it does not run if the activity finishes
            // within the 2000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(ActionActivity.this);

                }
            }, 2000);
        }
        else if(value==6){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showRewardedAd(ActionActivity.this);

                }
            }, 2000);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after NoInternetActivity closes, so the
        // check repeats each time. This activity is not finished, so it stays beneath
        // NoInternetActivity on the back stack.
        if(!AppUtils.getOnline(this)){
            startActivity(new Intent(this, NoInternetActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still waiting for its 2000 ms is not shown once the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }
}
