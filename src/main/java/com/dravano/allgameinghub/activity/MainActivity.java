/*
 * Hosts the home screen: a title bar with share and rate buttons, a bottom navigation bar that
 * swaps the home and category fragments in flFragment, and a banner ad. onCreate binds the views,
 * creates the Google AdView, starts LoadADId, shows MainFragment and opens NoInternetActivity when
 * there is no network. LoadADId fetches ad unit ids asynchronously; when the reply's status is "0"
 * it hands all five ids to AppUtils.setAdId and loads the banner. onDestroy releases the Unity and
 * Google banners.
 */
package com.dravano.allgameinghub.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;
import com.dravano.allgameinghub.api.RestClient;
import com.dravano.allgameinghub.api.RetrofitInter;
import com.dravano.allgameinghub.fragment.CategoryFragment;
import com.dravano.allgameinghub.fragment.MainFragment;
import com.dravano.allgameinghub.model.AdMobIdData;
import com.dravano.allgameinghub.model.AdMobIdList;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.unity3d.services.banners.UnityBanners;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    TextView textName;
    ImageView ivShar, ivRate;
    String shareMessage;
    int value = 1;

    View adContainer;
    AdView adView;
    String uri;

    AdMobIdData adIdData;
    String appId, appBannerId, appInterstitialId, appNativeId, appRewardedId;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String name;
    AppUtils appUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.liGoogleBanner);
        appUtils = new AppUtils(this);

        // Created here, before any id is known, so adView is not null when onDestroy destroys it,
        // even if the id request fails.
        adView = new AdView(this);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        textName = findViewById(R.id.textName);
        ivShar = findViewById(R.id.ivShar);
        ivRate = findViewById(R.id.ivRate);

        //google
        adIdData = new AdMobIdData();
        LoadADId();

        ivRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme opens the store page for this package; with no app to handle
                // it, the catch shows a toast instead of crashing.
                uri = "market://details?id=" + getPackageName();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }
        });

        ivShar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the store link as plain text; the intent goes straight to startActivity
                // without a chooser or a catch.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                shareMessage = "\n Let's play and enjoy 100+ games! \nclick and download now...\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

        loadFragment(new MainFragment());
        if (!checkInternet()) {
            startActivity(new Intent(this, NoInternetActivity.class));
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any item id other than home or category leaves fragment null, so loadFragment
                // returns false and the navigation bar does not mark that item as selected.
                Fragment fragment = null;
                switch (item.getItemId()) {
                    case R.id.home:
                        textName.setText("Home");
                        ivShar.setVisibility(View.VISIBLE);
                        ivRate.setVisibility(View.VISIBLE);
                        fragment = new MainFragment();
                        break;
                    case R.id.category:
                        textName.setText("Categories");
                        ivShar.setVisibility(View.GONE);
                        ivRate.setVisibility(View.GONE);
                        fragment = new CategoryFragment();
                        break;
                }
                return loadFragment(fragment);
            }
        });
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null;
     * otherwise it reports whether that network is connected or connecting.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back here leaves the app.
        finishAffinity();
    }

    /**
     * Replaces whatever is in flFragment; the boolean is returned to the navigation listener as
     * its selection result, with null giving false and no transaction.
     */
    private boolean loadFragment(Fragment fragment) {

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).commit();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppUtils.getOnline(this)) startActivity(new Intent(this, NoInternetActivity.class));

    }

    //google ad
    public void LoadADId() {

        value++;
        name = "gamehub";

        // A stalled server can hold the request open for 60 seconds on connect and again on read
        // before onFailure is called.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestClient.DEFAULT_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitInter service = retrofit.create(RetrofitInter.class);
        // The request is keyed by the fixed name "gamehub" and enqueued, so onCreate continues at
        // once and the banner appears only when the reply arrives.
        Call<AdMobIdList> call = service.getAdsId(name);
        call.enqueue(new Callback<AdMobIdList>() {
            @Override
            public void onResponse(Call<AdMobIdList> call, Response<AdMobIdList> response) {
                // Retrofit delivers this callback on the main thread on Android, which is what
                // allows the view changes below.
                Log.d("DevData", "" + (response.body() != null ? response.body().getData() : null));
                if (response.isSuccessful()) {
                    adIdData = response.body().getData();
                    // Only a status of "0" leads to ids being stored and the banner shown; any
                    // other status leaves the ad container as the layout defines it.
                    if (adIdData.getStatus().equals("0")) {
                        appId = adIdData.getAppId();
                        appBannerId = adIdData.getAppBannerId();
                        appInterstitialId = adIdData.getAppInterstitialId();
                        appNativeId = adIdData.getAppNativeId();
                        appRewardedId = adIdData.getAppRewardedId();

                        // All five ids go to AppUtils here; HellowenActivity later reads its
                        // interstitial and rewarded ids from AppUtils rather than from this
                        // activity.
                        AppUtils.setAdId(MainActivity.this, appId, appBannerId, appInterstitialId, appNativeId, appRewardedId);

                        adContainer.setVisibility(View.VISIBLE);
                        // Size and unit id must both be set before loadAd; adContainer is cast to
                        // LinearLayout, so liGoogleBanner must be one, and adView gets its only
                        // parent here.
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(appBannerId);
                        ((LinearLayout) adContainer).addView(adView);
                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        adView.loadAd(adRequest);

                        Log.d("appBannerId", appBannerId);
                    }
                } else {

                    // An HTTP error is only logged; no ids are stored and the banner stays
                    // unloaded.
                    Log.d("DevData", "notDaa");
                }
            }

            @Override
            public void onFailure(Call<AdMobIdList> call, Throwable t) {
                Log.d("DevData", "Fail");
            }
        });
    }

    //facebook ad
    private void showFacebookBanner() {
        // Builds a Facebook Audience Network banner 50 dp high from a placement string joined with
        // "#", registers a test device with AdSettings, and adds the view to liFaceBookBanner
        // before calling loadAd.
        com.facebook.ads.AdView adViewFacebook = new com.facebook.ads.AdView(this, "IMG_16_9_APP_INSTALL" + "#" + "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        LinearLayout adContainer = findViewById(R.id.liFaceBookBanner);
        adContainer.addView(adViewFacebook);
        adViewFacebook.loadAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Unity and Google banners are torn down together with this activity.
        UnityBanners.destroy();
        adView.destroy();
    }
}
