/*
 * Declares one GET call to homepage.php that sends a name query parameter and parses the JSON
 * reply into an AdMobIdList.
 */
package com.dravano.allgameinghub.api;

import com.dravano.allgameinghub.model.AdMobIdList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitInter {
    @GET("homepage.php")
    Call<AdMobIdList> getAdsId(@Query("name")String name);
}
