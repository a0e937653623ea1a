/*
 * Shows a two-column grid of ten card games and can show an ad a short time after the screen
 * opens. Each game is an entry pairing a teaser image link with a game page link, and DataAdapter
 * displays the list. onCreate starts the ads SDK and starts loading an interstitial ad and a
 * rewarded ad from ids held by AppUtils. It then reads a mode from the "MyPreferences" store,
 * which may schedule one of those ads 2000 ms later, and only after that builds the list. The
 * pending show sits on the handler field, which onDestroy clears, and onResume opens
 * NoInternetActivity whenever AppUtils.getOnline reports no connection.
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

public class CardsActivity extends AppCompatActivity {
    ImageView ivBack;
    RecyclerView rvCard;
    DataAdapter dataAdapter;
    ArrayList<DataModel> dataList;
    /**
     * Starts at 0 and is overwritten from "var1" in onCreate; only 5 and 6 schedule an ad.
     */
    Integer value=0;
    AppUtils appUtils;
    /**
     * Created with the activity on the main thread, so posts run there. Both ad branches share it,
     * and onDestroy removes everything queued on it at once.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        ivBack=findViewById(R.id.ivBack);
        rvCard=findViewById(R.id.rvCard);

        appUtils =new AppUtils(this);
        // The mode is read from this private file below, so it sees var1 only if var1 is written
        // under the same file name.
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

        // Both loads are started before either show is scheduled, so a show call runs at least
        // 2000 ms after its load call.
        AppUtils.loadInterstitialAd(this,interId);
        AppUtils.loadRewardedAd(this,rewardId);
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
        // The empty-string prefix turns the Integer into text for the log call.
        Log.d("sampleValue",""+value);

        // The Integer is unboxed against the int literal, so a stored 5 matches here. The default
        // 0, or any value other than 5 or 6, schedules no ad.
        if(value==5){
            // Scheduling here, before the list is built, still leaves the grid populated long
            // before the 2000 ms delay ends, since the rest of onCreate runs first. The posted
            // runnable keeps a reference to this activity until it fires or onDestroy removes it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    AppUtils.showInterstitial(CardsActivity.this);

                }
            },2000);

        }
        else if ( value==6){
            // Uses the same 2000 ms delay as the interstitial branch. The two branches exclude
            // each other, so at most one ad is scheduled per creation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    AppUtils.showRewardedAd(CardsActivity.this);

                }
            },2000);

        }

        // Each entry pairs a teaser image URL (first argument) with the playable game page URL
        // (second). List order is grid order: ten entries in two columns make five rows, so the
        // first two entries share the top row.
        dataList = new ArrayList<>();
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/DuoCardsTeaser.jpg","https://games.cdn.famobi.com/html5games/d/duo-cards/v230/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=a049631f-a44c-4486-8042-0a1170b154d5&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=532&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SolitaireClassicTeaser.jpg","https://games.cdn.famobi.com/html5games/s/solitaire-classic/v320/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=bf3054b9-540f-474d-9288-7e262df73e4a&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=289&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/Crossover21Teaser.jpg","https://games.cdn.famobi.com/html5games/c/crossover-21/v080/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=569b9d43-61ca-454c-af87-f6cc6f935c44&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=552&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SolitaireClassicEaster_Teaser.jpg","https://games.cdn.famobi.com/html5games/s/solitaire-classic-easter/v260/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=e8017ad4-a36f-4a13-83d7-11071c69cb6c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=534&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SolitaireKlondikeTeaser.jpg","https://games.cdn.famobi.com/html5games/s/solitaire-klondike/v480/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=5b597140-77c2-4f7c-9abf-4f149d6dcbac&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=272&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/3dSolitaireTeaser.jpg","https://games.cdn.famobi.com/html5games/0/3d-solitaire/v200/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=d10079e7-919b-4d55-98b2-6e4c7e3eb68a&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=273&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        // Unlike the others, this game link points to a separate host and ends in a "#/home"
        // fragment, so the page opens on that in-page route.
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/VIPSpadesTeaser.jpg","https://vipspades.com/play/?affiliateId=famobi&famobi_aid=A1000-1&fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=2cab0051-cebd-473a-a322-e6de2ce49bde&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=302&original_ref=https%3A%2F%2Fgames.famobi.com%2F#/home"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SpiderSolitaireClassicTeaser.jpg","https://games.cdn.famobi.com/html5games/s/spider-solitaire-classic/v200/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=b57c33b9-d969-48bd-a514-fbd169c9021b&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=306&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SolitaireMasterTeaser.jpg","https://games.cdn.famobi.com/html5games/s/solitaire-master/v060/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=3323c650-38ce-4bf9-9338-deb930ebdcc2&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=441&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataList.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/KlondikeSolitaireTeaser.jpg","https://games.cdn.famobi.com/html5games/k/klondike-solitaire/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=67ca6f89-9287-40f7-8620-3b591cecf5d7&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=442&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));


        // Two spans, vertical scrolling, not reversed, so rows grow downward from the first entry.
        rvCard.setLayoutManager(new GridLayoutManager(CardsActivity.this,2,GridLayoutManager.VERTICAL,false));
        // The adapter gets the list only after all ten entries are added; later additions would
        // not show until the adapter is told of the change.
        dataAdapter=new DataAdapter(this,dataList);
        rvCard.setAdapter(dataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only the first. NoInternetActivity is started on top
        // without finishing this one, so when it closes this activity resumes and checks again.
        if (!AppUtils.getOnline(CardsActivity.this)){
            Intent intent=new Intent(CardsActivity.this, NoInternetActivity.class);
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
