/*
 * Lazily builds one shared Retrofit instance with a Gson converter against a fixed base URL, and
 * hands out a RetrofitInter proxy from it.
 */
package com.dravano.allgameinghub.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static Retrofit retrofit;
    public static String DEFAULT_URL = "https://backend.example/app_admin/appadmin/";

    public static RetrofitInter getRetrofit() {
        // DEFAULT_URL is read only on this first build, so changing it afterwards has no effect on
        // requests.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(DEFAULT_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Only the Retrofit object is cached, and each call creates a new proxy from it.
        return retrofit.create(RetrofitInter.class);
    }
}
