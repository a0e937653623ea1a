package com.dravano.allgameinghub.activity;

/**
 * One game tile: the teaser image URL and the URL of the game page.
 */
public class DataModel {
    String name;
    String link;

    public DataModel(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
