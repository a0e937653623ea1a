/*
 * Shows ten category tiles, each opening its own category activity, and loads one native ad into a
 * template view in the same layout. onCreateView inflates the layout, looks up the tiles, starts
 * the ad load with the native ad unit id read through AppUtils, and then attaches the click
 * listeners. All ten listeners share the value counter and a single SharedPreferences editor. Each
 * click raises the counter, commits it under var1 in MyPreferences and opens the tile's activity,
 * and the counter goes back to 0 after the sixth click. The loaded ad is kept in a field so
 * onDestroyView can release it.
 */
package com.dravano.allgameinghub.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;
import com.dravano.allgameinghub.activity.ActionActivity;
import com.dravano.allgameinghub.activity.ArcadeActivity;
import com.dravano.allgameinghub.activity.CardsActivity;
import com.dravano.allgameinghub.activity.ClassicActivity;
import com.dravano.allgameinghub.activity.GirlsActivity;
import com.dravano.allgameinghub.activity.HellowenActivity;
import com.dravano.allgameinghub.activity.MindActivity;
import com.dravano.allgameinghub.activity.RacingActivity;
import com.dravano.allgameinghub.activity.SportActivity;
import com.dravano.allgameinghub.activity.SummerGameActivity;
import com.dravano.allgameinghub.native_temp.NativeTemplateStyle;
import com.dravano.allgameinghub.native_temp.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

public class CategoryFragment extends Fragment {

    /**
     * Used here only to read the native ad unit id, and created again each time the view is built.
     */
    AppUtils  appUtils;
    /**
     * One clickable tile per category, and onCreateView binds each one to exactly one activity.
     */
    LinearLayout action,classic,racing,mind,card,hellowen,sport,girls,summerGame,liArcade;

    /**
     * Shared by all ten listeners, so clicks on different tiles count toward the same cycle of
     * six. It starts at 0 for every new fragment instance and is never read back from var1.
     */
    Integer value=0;

    /** The native ad shown in this view, destroyed together with the view. */
    NativeAd nativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_category, container, false);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // This editor is created once per view and reused by every click listener below.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        appUtils = new AppUtils(getContext());
        action= view.findViewById(R.id.action);
        classic= view.findViewById(R.id.classic);
        racing= view.findViewById(R.id.racing);
        mind= view.findViewById(R.id.mind);
        card= view.findViewById(R.id.cards);
        hellowen= view.findViewById(R.id.hellowen);
        sport= view.findViewById(R.id.sport);
        girls= view.findViewById(R.id.girls);
        summerGame= view.findViewById(R.id.summerGame);
        liArcade= view.findViewById(R.id.liArcade);

        // Read fresh on each view creation, so a changed stored id takes effect the next time the
        // view is built.
        String adId = appUtils.getString(AppUtils.APP_NATIVE_ID);
        Log.d("NativeAdId",adId);
        // This is called before the loader is built, each time the view is created.
        MobileAds.initialize(getContext());
        // The loader only requests native ads and sets no failure listener, so after a failed load
        // the callback below never runs and the template stays as inflated.
        AdLoader adLoader=new AdLoader.Builder(getContext(),adId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad is kept in the field so onDestroyView can release it when this
                        // view goes away.
                        CategoryFragment.this.nativeAd = nativeAd;
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // The template is found through the captured view, so it must exist in
                        // fragment_category. The default styles are applied before the ad is
                        // bound.
                        TemplateView template = view.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                    }
                }).build();

        // The load is asynchronous, so the listeners are wired and the view is returned before the
        // ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Every tile handler follows the same steps: increment value, commit it under var1, then
        // start the tile's activity, and only the sixth click also resets value. For example,
        // clicks one to five store 1 to 5, the sixth stores 6 and resets the counter, and the
        // seventh stores 1 again.
        liArcade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                // commit writes synchronously on the main thread and its boolean result is
                // ignored. The count is stored before the check, so 6 is saved on the sixth click.
                editor.commit();
                // Both branches start ArcadeActivity and differ only in the counter reset.
                if (value!=6){
                    Intent intent=new Intent(getContext(), ArcadeActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), ArcadeActivity.class);
                startActivity(intent);
                // The reset comes after the commit, so storage keeps 6 until the next click
                // overwrites it with 1.
                value=0;
            }}
        });

        // Same counter steps as the arcade tile, opening ActionActivity.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), ActionActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), ActionActivity.class);
                startActivity(intent);
                    value=0;
                }}
        });

        // Same counter steps, opening ClassicActivity.
        classic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), ClassicActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), ClassicActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });

        // Same counter steps, opening GirlsActivity.
        girls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(),GirlsActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), GirlsActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // Same counter steps, opening SummerGameActivity.
        summerGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), SummerGameActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), SummerGameActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // Same counter steps, opening CardsActivity.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), CardsActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), CardsActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // Same counter steps, opening RacingActivity.
        racing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), RacingActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), RacingActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // Same counter steps, opening MindActivity.
        mind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), MindActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), MindActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // Same counter steps, opening HellowenActivity.
        hellowen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), HellowenActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), HellowenActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // Same counter steps, opening SportActivity, and this is the last of the ten listeners
        // sharing value.
        sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value=value+1;
                editor.putInt("var1", value);
                editor.commit();
                if (value!=6){
                    Intent intent=new Intent(getContext(), SportActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), SportActivity.class);
                startActivity(intent);
                    value=0;
                }
            }
        });
        // The view may be returned while the ad is still loading, and the listeners keep
        // references to its tiles and to the shared editor.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null when no ad has loaded, for example after a failed request or when the
        // view is destroyed before the callback runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
