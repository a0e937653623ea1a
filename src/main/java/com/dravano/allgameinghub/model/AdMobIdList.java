package com.dravano.allgameinghub.model;

/**
 * The admin backend's answer to homepage.php, read by Gson.
 */
public class AdMobIdList {
    AdMobIdData data;

    public AdMobIdData getData() {
        return data;
    }
}
