/*
 * Shows a two-column grid of ten game entries, each an image address paired with a game page
 * address and given to DataAdapter. onCreate starts the ad SDK, has AppUtils load an interstitial
 * and a rewarded ad from IDs read through an AppUtils instance, and reads the "var1" number stored
 * in "MyPreferences". A stored 5 or 6 schedules one of those ads to appear after 2000 ms. The
 * handler field links that scheduling in onCreate to its cancellation in onDestroy. onResume sends
 * the user to NoInternetActivity whenever AppUtils.getOnline reports no connection.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class SummerGameActivity extends AppCompatActivity {
    RecyclerView rvSummer;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    ImageView ivBack;
    AppUtils appUtils;
    /**
     * Kept as a field, not a local, so onDestroy can remove the same handler's pending ad call.
     */
    Handler handler = new Handler();
    /**
     * Null until onCreate assigns the stored number; only onCreate reads it, after that
     * assignment, where it is unboxed for the 5 and 6 checks.
     */
    Integer value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summer_game);

        rvSummer = findViewById(R.id.rvSummer);
        ivBack = findViewById(R.id.ivBack);

        // The same private file name as the other game screens use, so all of them read one shared
        // "var1" entry, which defaults to 0 when absent.
        SharedPreferences sharedPref1 = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPref1.edit();
        appUtils = new AppUtils(this);

        // Initialization is not awaited: the loads below run right after this call returns,
        // whatever the empty listener later receives.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Both unit IDs come from the AppUtils instance by key, while loading and showing go
        // through static AppUtils methods that take this activity.
        String interId =appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String reward =appUtils.getString(AppUtils.APP_REWARDED_ID);
        Log.d("DevonId",interId);
        Log.d("DevonId1",reward);
        // Both ads are requested every time the screen is created, whether the stored value picks
        // one of them or neither.
        AppUtils.loadInterstitialAd(this,interId);
        AppUtils.loadRewardedAd(this, reward);

        // 5 shows an interstitial, 6 a rewarded ad, after a short delay
        value =    sharedPref1.getInt("var1",0);
        Log.d("devonValue",""+value);
        // Only 5 and 6 schedule anything; 0, the value for a missing entry, shows no ad. For
        // example, a stored 5 posts showInterstitial, and the 6 branch is never checked.
        if (value==5){
            // Handler() uses the looper of the thread that made this activity, so the show call
            // runs on the main thread 2000 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(SummerGameActivity.this);
                }
            }, 2000);
        }else
        if (value==6){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 2000 ms after scheduling, unless onDestroy has already removed it.
                    AppUtils.showRewardedAd(SummerGameActivity.this);
                }
            }, 2000);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen arrow through the same back handling as the system button.
                onBackPressed();

            }
        });

        // Entries are image address then game page address; their order here becomes the grid
        // order.
        dataList = new ArrayList<>();
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/TinaSurferGirlTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/t/tina-surfer-girl/v050/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=c7ffe87c-c82b-4896-a4a3-4288cbfbfd9b&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=501&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/CreamyIceTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/c/creamy-ice/v140/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=269bd857-1cbe-452e-b1f1-b68147a9d032&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=505&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/FashionistaMaldivesTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/f/fashionista-maldives/v010/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=0a0420eb-15d7-4dad-9b40-598cd77ab38a&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=533&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SummerLily_Teaser.jpg",
                "https://games.cdn.famobi.com/html5games/s/summer-lily/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=1ce05ba2-1630-4203-92e5-37f114388494&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=537&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/AdventureDriversTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/a/adventure-drivers/v060/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=7adef9f1-9ddd-437a-b5ee-196da61ba5c7&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=535&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SurferArchersTeaserB.jpg",
                "https://games.cdn.famobi.com/html5games/s/surfer-archers/v110/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=753864b1-5a27-4d35-a4d8-a104ac858f82&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=541&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/NinaGreatSummerDayTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/n/nina-great-summer-day/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=0d522442-9b84-43bb-913f-ee7310fe390f&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=543&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SeaBubbleShooterTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/s/sea-bubble-shooter/v100/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=cc020dab-0caa-4461-9b88-cd8f70f03797&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=545&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/KidsPuzzleSeaTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/k/kids-puzzle-sea/v060/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=9161df61-7bc6-45bb-8ae1-77cae692e2fd&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=578&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/GoldMinerTomTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/g/gold-miner-tom/v260/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=09c7b979-85ce-4e92-aaa6-3f61d00f15f0&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=575&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        // Two spans, vertical, not reversed: the ten entries fill five rows, left then right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvSummer.setLayoutManager(gridLayoutManager);
        // The adapter gets this activity as context and the list just built.
        dataAdapter = new DataAdapter(this, dataList);
        rvSummer.setAdapter(dataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this runs on first display and again on every return.
        // The activity is not finished, so it stays on the back stack beneath NoInternetActivity.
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
