/*
 * Shows a scrolling two-column grid of ten mind-game entries and may show a full-screen ad shortly
 * after it opens. onCreate binds the views, starts Mobile Ads initialization and asks AppUtils to
 * load an interstitial and a rewarded ad, using unit IDs that AppUtils supplies. It then reads the
 * int "var1" from the "MyPreferences" file to decide which ad, if any, to show 2000 ms later
 * through the activity's Handler, which onDestroy clears. Each time the screen resumes it checks
 * connectivity and opens NoInternetActivity when the device is offline.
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

public class MindActivity extends AppCompatActivity {
    ImageView ivBack;
    RecyclerView rvMind;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    AppUtils appUtils;
    /**
     * This is created by the field initializers while the activity is constructed on the main
     * thread, so the no-argument Handler binds to the main looper and the delayed ad shows run on
     * the UI thread. onCreate's postDelayed calls and onDestroy's cleanup share this one instance.
     */
    Handler handler = new Handler();
    AdRequest adRequest;
    /**
     * Holds the ad mode read from preferences. It stays 0 until onCreate reads "var1", and 0 means
     * no ad is scheduled.
     */
    Integer value = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mind);

        ivBack = findViewById(R.id.ivBack);
        rvMind = findViewById(R.id.rvMind);

        appUtils = new AppUtils(this);

        adRequest = new AdRequest.Builder().build();


        // The file is opened in private mode and is only read here, for the key "var1".
        SharedPreferences sh
                = getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        sh.edit();

        // Starts Mobile Ads SDK initialization. The completion callback is empty, and the ad loads
        // below are requested as soon as this call returns rather than from inside the callback.
        MobileAds.initialize(MindActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Ad unit IDs are looked up by key through AppUtils, so changing the units is done there
        // and not in this activity.
        String mediaIntersId = appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String mediaRewardId = appUtils.getString(AppUtils.APP_REWARDED_ID);

        Log.d("AdUnitId",mediaIntersId);
        Log.d("AdUnitId1",mediaRewardId);

        // Both ads are requested before any show is scheduled, so whichever show is chosen below
        // runs about 2000 ms after its load began.
        AppUtils.loadInterstitialAd(this,mediaIntersId);
        AppUtils.loadRewardedAd(this,mediaRewardId);

        dataList = new ArrayList<>();

        // The back arrow behaves exactly like the system back action.
        ivBack.setOnClickListener(view -> onBackPressed());

        // getInt returns the default 0 when the key is absent. The int is boxed into value and
        // unboxed again for the == tests below, so they compare numbers, not references. Any other
        // value, such as 0 or 3, schedules no ad.
        value = sh.getInt("var1", 0);
        Log.d("adValue",value+"");


        // Stored mode 5 shows an interstitial, 6 a rewarded ad, after a short delay
        if (value == 5 )
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(MindActivity.this);
                }
            }, 2000);
        }
        else if (value == 6)
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showRewardedAd(MindActivity.this);
                }
            }, 2000);
        }


        // Each entry pairs a thumbnail image URL with the URL of the game's page. List order is
        // grid order, filled left to right and then top to bottom.
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BrainTrainerTeaser.jpg", "https://games.cdn.famobi.com/html5games/b/brain-trainer/v430/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=d267b353-ff18-4745-89f6-c390716a4f25&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=255&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/FindInMind_Teaser.jpg", "https://games.cdn.famobi.com/html5games/f/find-in-mind/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=8820fb9b-f0da-4277-b989-2f47810a1462&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=258&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/WordDetectorTeaserB.jpg", "https://games.cdn.famobi.com/html5games/w/word-detector/v390/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=fa994966-a4d2-4aa5-98b1-5b9f138b1edd&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=258&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/WordSearchClassicTeaser.jpg", "https://games.cdn.famobi.com/html5games/w/word-search-classic/v320/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=b47a1c8a-8f40-4d93-825f-e96652354ded&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=260&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/Jigsaw_Puzzle_Deluxe_Teaser.jpg", "https://games.cdn.famobi.com/html5games/j/jigsaw-puzzle-deluxe/v300/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=50bb00b6-7151-4279-90c9-5b202e6ba691&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=260&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/123PuzzleTeaser.jpg", "https://games.cdn.famobi.com/html5games/0/123-puzzle/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=859e7036-2740-47b3-9e9d-2aeb90853a4c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=261&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/JungleRollerTeaser.jpg", "https://games.cdn.famobi.com/html5games/j/jungle-roller/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=b0d51f40-1a02-4c45-93d1-8d7fb564d301&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=261&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ButterflyShimaiTeaser.jpg", "https://games.cdn.famobi.com/html5games/b/butterfly-shimai/v010/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=59b916ca-a9a6-440f-b2ce-4469d9be957c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=262&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ElementBlocksTeaser.jpg", "https://games.cdn.famobi.com/html5games/e/element-blocks/v290/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=8c70b6c7-5792-4c40-b891-496eef2fb5ed&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=432&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/99BallsTeaser.jpg", "https://games.cdn.famobi.com/html5games/0/99-balls/v130/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=42b06a5f-39a3-43de-8d53-fa2520f59bfe&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=438&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        // Two columns, vertical scrolling, not reversed: the ten entries fill five rows of two.
        rvMind.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // Every entry is added before the adapter is built, and nothing later changes the list or
        // notifies the adapter.
        dataAdapter = new DataAdapter(this, dataList);
        rvMind.setAdapter(dataAdapter);
    }

    /**
     * This runs after onCreate and again each time the screen returns to the foreground, including
     * when the user comes back from NoInternetActivity. If the device is still offline, the check
     * opens that screen again.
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
