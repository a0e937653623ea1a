/*
 * Holds the user on a notice screen until the device is back online. The retry label and the
 * system back action both go through onBackPressed, which leaves only when AppUtils reports a
 * connection and otherwise shows a "No Internet" toast.
 */
package com.dravano.allgameinghub.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;

public class NoInternetActivity extends AppCompatActivity {
    TextView tx_retry;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        tx_retry = findViewById(R.id.tx_retry);
        tx_retry.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Only leave this screen once the connection is back
        if (AppUtils.getOnline(this)) {
            super.onBackPressed();
            finish();
        } else {

            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }
    }

}
