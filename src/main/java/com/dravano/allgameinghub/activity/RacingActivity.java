/*
 * Lists ten racing games in a two-column grid and may show a full-screen ad shortly after the
 * screen opens. onCreate prepares Mobile Ads and requests an interstitial and a rewarded ad
 * through AppUtils. It then reads the "var1" mode from "MyPreferences" to schedule at most one of
 * them on the shared Handler, after which it fills the list and attaches the adapter. onDestroy
 * drops any ad still pending. onResume sends the user to NoInternetActivity whenever the device is
 * offline.
 */
package com.dravano.allgameinghub.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

public class RacingActivity extends AppCompatActivity {
    RecyclerView rvRace;
    ImageView ivBack;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    AppUtils appUtils;
    Handler handler = new Handler();
    AdRequest adRequest;
    /**
     * This is the ad mode taken from preferences in onCreate. Before that read it is 0, and 0
     * schedules no ad.
     */
    Integer value = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_racing);

        rvRace = findViewById(R.id.rvRace);
        ivBack = findViewById(R.id.ivBack);

        appUtils = new AppUtils(this);

        adRequest = new AdRequest.Builder().build();

        // The private "MyPreferences" file is used only to read "var1".
        SharedPreferences sh
                = getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        sh.edit();

        // Initialization is only started here, and its callback does nothing. The load requests
        // that follow are made straight after this call, not from the callback.
        MobileAds.initialize(RacingActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Both unit IDs are fetched by key from the AppUtils instance, so the units are configured
        // there.
        String mediaIntersId = appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String mediaRewardId = appUtils.getString(AppUtils.APP_REWARDED_ID);

        Log.d("AdUnitId",mediaIntersId);
        Log.d("AdUnitId1",mediaRewardId);

        // The loads are requested before any show is scheduled, so a delayed show runs about 2000
        // ms after its ad was requested.
        AppUtils.loadInterstitialAd(this,mediaIntersId);
        AppUtils.loadRewardedAd(this,mediaRewardId);


        // Tapping the back arrow has the same effect as the system back action.
        ivBack.setOnClickListener(view -> onBackPressed());

        // A missing key yields 0. The int is boxed into value and unboxed for the == checks, so 5
        // and 6 compare by number. Every other value, such as 0 or 7, shows nothing.
        value = sh.getInt("var1", 0);
        Log.d("adValue",value+"");

        // Stored mode 5 shows an interstitial, 6 a rewarded ad, after a short delay
        if (value == 5 )
        {
            // The Handler uses the looper of the thread that made this activity, the main thread,
            // so showInterstitial runs on the UI thread about 2000 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(RacingActivity.this);
                }
            }, 2000);
        }
        else if (value == 6)
        {
            // The branches exclude each other, so each creation of the activity schedules at most
            // one ad.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showRewardedAd(RacingActivity.this);
                }
            }, 2000);
        }

        // The list is built after the ad is scheduled, and the delayed show does not touch the
        // list, so the two steps can be reordered. Each entry is a thumbnail image URL followed by
        // a game page URL. One entry comes from a different site, but the code treats it exactly
        // like the rest.
        dataList = new ArrayList<>();
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MotoX3mTeaser.jpg", "https://games.cdn.famobi.com/html5games/m/moto-x3m/v100/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=442157bb-0a48-4e9b-9fa6-e1503f16e8e3&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=743&original_ref=https%3A%2F%2Fwww.google.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/HighwayRiderExtremeTeaser.jpg", "https://games.cdn.famobi.com/html5games/h/highway-rider-extreme/v060/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=83175bfa-1c89-46d9-91da-7ea5fc7a642f&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=266&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/DontCrashTeaser.jpg", "https://games.cdn.famobi.com/html5games/d/dont-crash/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=9320bd31-c1fa-4dda-9a89-6e3946399a84&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=266&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/RacingCarsTeaser.jpg", "https://games.cdn.famobi.com/html5games/r/racing-cars/v670/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=ba418425-068d-4b12-9a35-21d9db2572f4&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=267&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TruckTrialsTeaser.jpg", "https://games.cdn.famobi.com/html5games/t/truck-trials/v510/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=e56b8aaa-86e9-4d9f-9ea1-3822a3021716&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=267&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/RaceRightTeaser.jpg", "https://games.cdn.famobi.com/html5games/r/race-right/v240/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=2c1acec8-38bc-4c30-86f2-843c0d1f6dca&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=267&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://www.yad.com/thumb/Crazy-Racing-Master.jpg", "https://www.yad.com/Crazy-Racing-Master#"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TurbotasticTeaser.jpg", "https://games.cdn.famobi.com/html5games/t/turbotastic/v120/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=bc6a49d5-5482-4db5-95c7-af6db7e778cf&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=268&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MotoX3mPoolPartyTeaser.jpg", "https://games.cdn.famobi.com/html5games/m/moto-x3m-pool-party/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=b2102250-eb51-4704-9cab-ff296491cc68&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=268&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BusParking3dTeaser.jpg", "https://games.cdn.famobi.com/html5games/b/bus-parking-3d/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=0a709615-79da-41b4-8d52-a0034b02435b&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=269&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));

        // With two columns scrolling vertically and not reversed, the ten entries form five rows.
        rvRace.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // The list is complete before it reaches the adapter, and nothing afterwards adds to it or
        // notifies the adapter.
        dataAdapter = new DataAdapter(this, dataList);
        rvRace.setAdapter(dataAdapter);
    }

    /**
     * This runs after onCreate and on every return to the foreground. If the device is still
     * offline, for example after leaving NoInternetActivity, that screen is opened again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AppUtils.getOnline(this)) {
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
