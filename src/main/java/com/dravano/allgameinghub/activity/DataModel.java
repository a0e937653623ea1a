package com.dravano.allgameinghub.activity;

/**
 * One game tile: the teaser image URL and the URL of the game page.
 */
public class DataModel {
    String image;
    String link;

    public DataModel(String image, String link) {
        this.image = image;
        this.link = link;
    }
}
