/*
 * Shows a two-column grid of games and may show one ad shortly after the screen opens. onCreate
 * reads the interstitial and rewarded ad IDs through AppUtils and requests both ads. It fills a
 * fixed list of teaser-image and game URLs for DataAdapter, whose tiles open GameLoaderActivity.
 * It then reads "var1" from "MyPreferences" to choose whether the shared Handler shows an ad 2000
 * ms later. onResume checks connectivity on each return to the foreground, and onDestroy drops any
 * show still pending.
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

public class GirlsActivity extends AppCompatActivity {

    ImageView  ivBack;
    AppUtils appUtils;
    /**
     * Created with the field on the thread that builds the activity; the two delayed shows and the
     * cleanup in onDestroy share this instance, so clearing it clears them all.
     */
    Handler handler = new Handler();
    /**
     * 0 until onCreate reads "var1", and 0 is also the default for a missing key, which leads to
     * no ad.
     */
    Integer value=0;

    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    RecyclerView rv_Girls;


    AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girls);

        ivBack = findViewById(R.id.ivBack);
        rv_Girls = findViewById(R.id.rv_Girls);


        appUtils = new AppUtils(this);
        adRequest = new AdRequest.Builder().build();
        // The same private "MyPreferences" file and "var1" key are read by ClassicActivity, so one
        // stored value picks the ad on both screens.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        sharedPreferences.edit();

        // Nothing runs on completion, so the load calls below go out without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        String interID = appUtils.getString(AppUtils.APP_INTERSTITIAL_ID);
        String rewardID = appUtils.getString(AppUtils.APP_REWARDED_ID);
        Log.d("HubId", interID);
        Log.d("HubId1", rewardID);


        // Both ads are requested on every creation of this screen, whichever one, if any, the
        // stored value later selects.
        AppUtils.loadInterstitialAd(GirlsActivity.this, interID);
        AppUtils.loadRewardedAd(GirlsActivity.this, rewardID);

        // Ten fixed entries, each a teaser .jpg URL paired with a game page URL; their order is
        // the grid order.
        dataList = new ArrayList<>();


        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BabyLilyBirthday_Teaser.jpg",
                "https://games.cdn.famobi.com/html5games/b/baby-lily-birthday/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=9b7c423a-10b7-40a4-8ffa-ebba665d38b4&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=402&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/CuteUnicornCareTeaser.jpg",
                "https://games.cdn.famobi.com/html5games/c/cute-unicorn-care/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=bdecf59e-66b7-45ee-9e7a-1bbb520f84d4&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=405&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/WeddingLily2_Teaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/w/wedding-lily-2/v170/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=afe076b3-0329-4c1b-9b0b-0bdef6898cf4&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=409&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MyFairytaleDeerTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/m/my-fairytale-deer/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=ccef2898-2f2f-483c-8fee-639b287ef48e&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=410&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MyFairytaleWaterHorseTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/m/my-fairytale-water-horse/v040/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=cddc71e5-27ad-4808-be9a-c14808f805e0&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=414&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/EmilysNewBeginningTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/e/emilys-new-beginning/3-5e74d2/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=2c3bbb28-17ea-4d9d-b53a-f0f84bb792a5&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=415&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BakedApplesTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/b/baked-apples/v020/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=20b90d59-d30b-4b7d-b746-54adaf79258e&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=418&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/PeanutButterCookiesTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/p/peanut-butter-cookies/1-226322/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=6bbe143e-2213-4202-8714-aa8c068ad5f9&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=418&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/KidsTangramTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/k/kids-tangram/v090/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=46556e46-e423-4880-bed1-ed0b68b8c76e&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=454&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/FairyPrincessTeaser.jpg"
                ,"https://games.cdn.famobi.com/html5games/f/fairy-princess/v2/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=a8d60a09-b11f-4f07-8d22-a83322b2e183&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=454&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));

        // Two columns, vertical scroll, not reversed: ten entries give five rows, filled left to
        // right.
        rv_Girls.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // DataAdapter holds this same list object, so later edits to dataList show only after a
        // notify call on the adapter.
        dataAdapter = new DataAdapter(this, dataList);
        rv_Girls.setAdapter(dataAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Example: a stored 5 queues the interstitial, 6 queues the rewarded ad, and 0 or any
        // other number queues nothing.
        value = sharedPreferences.getInt("var1", 0);
        Log.d("hubValue", "" + value);

        // Comparing the Integer with the literal unboxes it, so the numbers are compared, not
        // references.
        if (value == 5) {
            // The Handler is bound to the main looper, since the activity is made there. The show
            // call fires on the UI thread after 2000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showInterstitial(GirlsActivity.this);
                }
            }, 2000);
        } else if (value == 6) {
            // Same Handler and 2000 ms delay as the branch above, so onDestroy cancels this show
            // too.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showRewardedAd(GirlsActivity.this);
                }
            }, 2000);
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every return to the foreground, including coming back from a game; when
        // offline it opens NoInternetActivity without finishing this screen, so the check repeats
        // on return.
        if (!AppUtils.getOnline(GirlsActivity.this)) {
            startActivity(new Intent(GirlsActivity.this, NoInternetActivity.class));
        }
    }

    /**
     * The null token passed below removes every pending Runnable on handler, whichever ad it was
     * meant to show.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still waiting for its 2000 ms is not shown once the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }
}
