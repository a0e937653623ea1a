/*
 * onCreate inflates the game layout, finds its WebView, enables JavaScript and DOM storage, and
 * only then loads the intent's URL, so the page runs with both settings from its first load.
 */
package com.dravano.allgameinghub.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravano.allgameinghub.R;

/**
 * Plays the HTML5 game whose URL comes under "WEB_PASSING".
 */
public class GameLoaderActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loader);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("WEB_PASSING"));
    }
}
