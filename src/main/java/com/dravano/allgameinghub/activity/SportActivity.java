/*
 * Shows a two-column grid of ten sport games, each built from an image address and a game page
 * address and handed to DataAdapter for display. onCreate starts the ad SDK and asks AppUtils to
 * load an interstitial and a rewarded ad, using unit IDs read through an AppUtils instance. It
 * then reads the stored "var1" number from the "MyPreferences" file to decide whether one of those
 * ads is shown after a delay. The handler field links onCreate, which posts that delayed call, to
 * onDestroy, which cancels it. onResume checks connectivity each time the screen comes to the
 * front.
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

public class SportActivity extends AppCompatActivity {
    RecyclerView rvSport;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    ImageView ivBack;
    AppUtils appUtils;
    /**
     * One shared instance, so the delayed ad call posted in onCreate can later be removed by
     * onDestroy.
     */
    Handler handler = new Handler();
    AdRequest adRequest;
    /**
     * Boxed Integer; the comparisons with 5 and 6 below unbox it, and getInt always returns a
     * primitive, so the value is never null there.
     */
    Integer value = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);

        rvSport = findViewById(R.id.rvSport);
        ivBack = findViewById(R.id.ivBack);
        appUtils = new AppUtils(this);
        adRequest = new AdRequest.Builder().build();
        // Private preferences file opened by name, so any code using "MyPreferences" sees the same
        // "var1" entry; when that entry is missing, the read below returns 0.
        SharedPreferences sharedPref1 = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPref1.edit();

        // Initialization is started without waiting: the ad loads below run right after this call
        // returns, whatever the empty listener later receives.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Ad unit IDs are looked up by key on the AppUtils instance, while the load and show calls
        // are static AppUtils methods that take this activity as context.
        String interId =appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String reward =appUtils.getString(AppUtils.APP_REWARDED_ID);
        Log.d("DevonId",interId);
        Log.d("DevonId1",reward);
        // Both ads are requested on every creation, whichever one, if either, the stored value
        // later selects.
        AppUtils.loadInterstitialAd(this,interId);
        AppUtils.loadRewardedAd(this, reward);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow takes the same path as the system back button.
                onBackPressed();
            }
        });

        // 5 shows an interstitial, 6 a rewarded ad, after a short delay
        value =    sharedPref1.getInt("var1",0);
        Log.d("devonValue",""+value);
        // Any value other than 5 or 6, including the default 0, schedules nothing. For example, a
        // stored 6 skips this branch and posts showRewardedAd instead.
        if (value==5){
            // Handler() binds to the looper of the thread that made this activity, so the show
            // call runs on the main thread 2000 ms after this point.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(SportActivity.this);
                }
            }, 2000);
        }else
        if (value==6){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showRewardedAd(SportActivity.this);
                }
            }, 2000);
        }


        // Each DataModel takes the preview image address first and the game page address second;
        // list order becomes grid order.
        dataList = new ArrayList<>();
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/WorldCupPenaltyTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/w/world-cup-penalty/v110/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=9267ab1a-835f-4a09-be73-1f8f8e4cd414&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=444&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/HomeRunChampionTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/h/home-run-champion/v1/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=ce2363ea-de83-49a5-a505-b7635c7765d9&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=451&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TableTennis_WorldTour_Teaser.jpg",
                "https://games.cdn.famobi.com/html5games/t/table-tennis-world-tour/v370/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=8c8e5fc6-7e38-47ab-96eb-150276e79ef8&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=454&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/3dChessTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/0/3d-chess/v180/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=8e9306bb-99cc-4762-9708-a34d8afa6ae1&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=459&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BilliardBlitzChallengeTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/b/billiard-blitz-challenge/v390/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=e72de216-92b4-4efc-a2b9-8318e819139b&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=434&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/CityDunkTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/c/city-dunk/v280/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=30f1d7c4-2724-4cd3-b4d0-f67a2efa8e61&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=465&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MiniPuttGarden_Teaser.jpg",
                "https://games.cdn.famobi.com/html5games/m/mini-putt-garden/v2/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=c39ad499-9100-4667-aacd-d1cf848b9a2b&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=336&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/StreetBallStarTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/s/street-ball-star/v090/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=c893b0c6-fefb-4218-b63e-97a976d20401&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=344&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/3dBowlingTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/0/3d-bowling/v060/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=63ed6e3a-cf0c-42de-81ed-917cccb8e412&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=450&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/3dDartsTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/0/3d-darts/v190/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=58bfd66f-ebc8-4b7e-be65-68ff573a11bf&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=449&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        // Span count 2, vertical, not reversed: entries 0 and 1 share the first row, so the ten
        // entries fill five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvSport.setLayoutManager(gridLayoutManager);
        // The adapter receives this list and this activity as context; later changes to the list
        // reach the grid only if the adapter is notified.
        dataAdapter = new DataAdapter(this, dataList);
        rvSport.setAdapter(dataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the check covers the first display as well
        // as every return to this screen. This activity is not finished, so it stays underneath
        // NoInternetActivity on the back stack.
        if (!AppUtils.getOnline(this)){
            startActivity(new Intent(this,NoInternetActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still waiting for its 2000 ms is not shown once the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }
}
