/*
 * Shows a two-column grid of Halloween game entries and may show one full-screen ad shortly after
 * opening. onCreate binds the views, starts the Mobile Ads SDK, takes the interstitial and
 * rewarded ad ids from AppUtils and asks AppUtils to load both ads. It then reads the int "var1"
 * from the "MyPreferences" store to choose which ad, if any, to show after 2000 ms. The delayed
 * show is posted on the shared handler field, which onDestroy clears. Each return to the screen
 * rechecks connectivity and opens NoInternetActivity when offline.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class HellowenActivity extends AppCompatActivity {
    RecyclerView rvHalloween;
    ArrayList<DataModel> dataList;
    DataAdapter dataAdapter;
    AdRequest adRequest;
    /**
     * Holds the int read from "var1"; the comparisons with 5 and 6 unbox it, and it is not null
     * there because getInt falls back to 0.
     */
    Integer value = 0;
    ImageView ivBack;
    AppUtils appUtils;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is bound to the main looper and the delayed ad calls run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hellowen);
        rvHalloween = findViewById(R.id.rvHalloween);
        ivBack = findViewById(R.id.ivBack);
        adRequest = new AdRequest.Builder().build();


        SharedPreferences preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        preferences.edit();

        // The listener body is empty, so nothing waits for SDK start-up; the ad loads below are
        // requested right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appUtils = new AppUtils(this);
        // Both ids are read back from AppUtils, the same helper MainActivity hands its downloaded
        // ad ids to through AppUtils.setAdId.
        String appInterstitialId = appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String appRewardedId = appUtils.getString(AppUtils.APP_REWARDED_ID);
        Log.d("DevId", appInterstitialId);
        Log.d("DevId1", appRewardedId);
        AppUtils.loadInterstitialAd(this, appInterstitialId);
        AppUtils.loadRewardedAd(this, appRewardedId);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's own back handling, so the icon behaves like the system back
                // key.
                onBackPressed();
            }
        });
        // A missing key yields 0. Example: 5 posts an interstitial show, 6 posts a rewarded show,
        // and 0 or any other number shows no ad at all; at most one of the two is posted per
        // onCreate.
        value = preferences.getInt("var1", 0);
        Log.d("devValue", "" + value);
        // The stored value decides which ad type is shown after a short delay
        if (value == 5) {
            // The call is delayed by 2000 ms and routed through handler so that onDestroy can
            // cancel it if the screen closes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(HellowenActivity.this);
                }
            }, 2000);
        } else if (value == 6) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                        AppUtils.showRewardedAd(HellowenActivity.this);

                }
            }, 2000);
        }

        // Each entry is built from two URLs, a teaser image first and the game page second; the
        // list is filled after the ad logic but still within onCreate, so the delayed ad cannot
        // run before the grid exists.
        dataList = new ArrayList<>();
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/HalloweenLily_Teaser.jpg","https://games.cdn.famobi.com/html5games/h/halloween-lily/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=13cb2dfa-59c2-4dd2-937c-8cc20a9d5ef5&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=420&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/Monsterjong_Teaser.jpg","https://games.cdn.famobi.com/html5games/m/monsterjong/v5/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=e3a20cf4-3e0d-4737-b475-fbca8691578d&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=423&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ColorPixelArtClassicTeaser.jpg","https://games.cdn.famobi.com/html5games/c/color-pixel-art-classic/v310/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=1d87d326-b266-4148-b2c8-c720d5285632&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=445&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TaptasticMonstersTeaser.jpg","https://games.cdn.famobi.com/html5games/t/taptastic-monsters/v5/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=f262b333-613a-44a1-825a-76878708ac94&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=446&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BasketMonsterzTeaser.jpg","https://games.cdn.famobi.com/html5games/b/basket-monsterz/v140/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=57c29be2-5bb3-47ba-90a5-04b9089b76b4&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=322&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ZombiesEatMyStockingTeaser.jpg","https://games.cdn.famobi.com/html5games/z/zombies-eat-my-stocking/v5/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=10158f0e-0fd1-4f73-b38c-108a3f684146&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=354&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/AngryNecromancerTeaser.jpg","https://games.cdn.famobi.com/html5games/a/angry-necromancer/v020/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=a0ad7ecc-8ede-4749-b4f0-27063bf26df4&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=323&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ZombieMassacreTeaser.jpg","https://games.cdn.famobi.com/html5games/z/zombie-massacre/v110/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=3223c9b3-f528-4604-86a1-ed0daca4c285&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=313&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SweetsMonsterTeaser.jpg","https://games.cdn.famobi.com/html5games/s/sweets-monster/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=4984c2a0-8b7f-4d6d-a988-532f77e9555e&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=327&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MonsterSnackTimeTeaser.jpg","https://games.cdn.famobi.com/html5games/m/monster-snack-time/v2/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=96e64190-3c65-4292-a15f-70c32e51482f&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=330&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));



        // Two columns laid out top to bottom, so the ten entries fill five rows.
        rvHalloween.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        dataAdapter = new DataAdapter(this, dataList);
        rvHalloween.setAdapter(dataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so a user returning without a
        // connection is sent to NoInternetActivity each time.
        if (!AppUtils.getOnline(this)) startActivity(new Intent(this, NoInternetActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still waiting for its 2000 ms is not shown once the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }
}
