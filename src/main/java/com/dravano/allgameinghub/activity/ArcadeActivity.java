/*
 * Shows a two-column grid of ten arcade games and can show an ad a short time after the screen
 * opens. Each game is an entry pairing a teaser image link with a game page link, and DataAdapter
 * displays the list. onCreate starts the ads SDK, starts loading an interstitial ad and a rewarded
 * ad from ids held by AppUtils, and builds the grid. It then reads an int from the "MyPreferences"
 * store to decide whether one of those ads is shown 2000 ms later. The pending show sits on the
 * handler field, which onDestroy clears, and onResume opens NoInternetActivity whenever
 * AppUtils.getOnline reports no connection.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class ArcadeActivity extends AppCompatActivity {
    RecyclerView rvArcade;
    ImageView ivBack;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    /**
     * Holds the mode read from "var1" and stays null until onCreate sets it; only 5 and 6 lead to
     * an ad.
     */
    Integer value;
    AppUtils appUtils;
    /**
     * Shared by both delayed ad posts and by onDestroy, which removes everything queued on it, so
     * any other work posted here would be dropped when the screen closes.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcade);
         rvArcade=findViewById(R.id.rvArcade);
         ivBack=findViewById(R.id.ivBack);

        appUtils =new AppUtils(this);
        // The mode is read from this private file further down, so it sees var1 only if var1 is
        // written under the same file name.
        SharedPreferences sharedPreferences =getSharedPreferences("MyPreferences",MODE_PRIVATE);
        sharedPreferences.edit();


        // The completion callback is empty, so nothing waits for the SDK to finish starting before
        // the ad loads below are issued.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Both ids come from the AppUtils instance built above, while the load and show calls are
        // static and take this activity as their context.
        String interId= appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String rewardId= appUtils.getString(AppUtils.APP_REWARDED_ID);

        Log.d("SampleId",interId);
        Log.d("SampleId1",rewardId);

        // Both loads are started here, before any show is scheduled, so a show call runs at least
        // 2000 ms after its load call.
        AppUtils.loadInterstitialAd(this,interId);
        AppUtils.loadRewardedAd(this,rewardId);
        // Each entry pairs a teaser image URL (first argument) with the playable game page URL
        // (second). List order is grid order: with two columns, ten entries fill five rows, and
        // the first two sit side by side at the top.
        dataList = new ArrayList<>();
          dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/PullPinsTeaser.jpg","https://games.cdn.famobi.com/html5games/p/pull-pins/v220/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=c24e5a78-927a-4b7c-a536-3452d1f57021&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=252&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MahjongWorldTeaser.jpg","https://games.cdn.famobi.com/html5games/m/mahjong-world/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=eb8cbdba-50b2-44a8-acd5-7e8468a7f384&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=263&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/HoopRoyaleTeaser.jpg","https://games.cdn.famobi.com/html5games/h/hoop-royale/v110/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=38886040-e6b3-41bd-8a2f-119b66d83e28&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=264&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ColorPinTeaser.jpg","https://games.cdn.famobi.com/html5games/c/color-pin/v170/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=a2fceccc-1a15-49d1-9b62-172a057006d9&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=267&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/DominoFrenzyTeaser.jpg","https://games.cdn.famobi.com/html5games/d/domino-frenzy/v110/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=bafb2567-6a25-4f84-b191-62495f46b9e2&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=269&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/Element_BallsTeaser.jpg","https://games.cdn.famobi.com/html5games/e/element-balls/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=a8640189-bef5-4c27-8136-5ca001b11779&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=270&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ZooFeederTeaser.jpg","https://games.cdn.famobi.com/html5games/z/zoo-feeder/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=da37a5ad-2d94-4252-9021-079c0d99af09&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=273&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BottleFlipChallengeTeaser.jpg","https://games.cdn.famobi.com/html5games/b/bottle-flip-challenge/v100/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=39c07b06-13e0-4119-be32-fb47679dcdce&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=276&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SuperPlumberRunTeaser.jpg","https://games.cdn.famobi.com/html5games/s/super-plumber-run/v200/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=9fb2b296-f0e2-4e20-b893-f50c9253128a&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=281&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BubbleTower3dTeaser.jpg","https://games.cdn.famobi.com/html5games/b/bubble-tower-3d/v050/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=1385d98a-b5f2-4339-bce7-b99a8dd2e8b0&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=286&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        // Two spans, vertical scrolling, not reversed, so rows grow downward from the first entry.
        rvArcade.setLayoutManager(new GridLayoutManager(ArcadeActivity.this,2,GridLayoutManager.VERTICAL,false));
        // The adapter gets the finished list, so entries added after this line would not show
        // until the adapter is told of the change.
        dataAdapter =new DataAdapter(this,dataList);
        rvArcade.setAdapter(dataAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the system back button, which by default finishes the
                // activity and so reaches onDestroy.
                onBackPressed();
            }
        });

        // stored mode decides which ad is shown shortly after opening
        value = sharedPreferences.getInt("var1", 0);
        // The Integer is unboxed against the int literal, so a stored 5 matches here. The default
        // 0, or any value other than 5 or 6, schedules no ad.
        if(value==5){
            // The no-argument Handler posts to the main looper because the activity is made there.
            // The runnable fires 2000 ms later, unless onDestroy removes it, and holds this
            // activity until then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    AppUtils.showInterstitial(ArcadeActivity.this);

                }
            },2000);

        }
        else if ( value==6){
            // Uses the same 2000 ms delay as the interstitial branch. Only one of the two branches
            // runs per creation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    AppUtils.showRewardedAd(ArcadeActivity.this);

                }
            },2000);


        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only the first. NoInternetActivity is started on top
        // without finishing this one, so when it closes this activity resumes and checks again.
        if (!AppUtils.getOnline(ArcadeActivity.this)){
            Intent intent=new Intent(ArcadeActivity.this, NoInternetActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still waiting for its 2000 ms is not shown once the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }
}
