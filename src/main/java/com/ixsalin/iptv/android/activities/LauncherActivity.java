/*
 * Has no screen of its own: it opens the universal search screen for the saved connection with the
 * lowest uid, then finishes.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;

import com.ixsalin.iptv.android.database.DatabaseHelper;

import io.nn.neun.BaseActivity;

/**
 * The app's start: opens the search screen for the first saved connection.
 */
public class LauncherActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, UniversalSearchHistoryLiveActivity.class);
        // With no saved connection the extra is null.
        intent.putExtra("connectionInfoModel", DatabaseHelper.getInstance(this).getFirstConnection());
        intent.putExtra("media_type", "universal_search");
        startActivity(intent);
        // Finishing keeps the launcher off the back stack.
        finish();
    }
}
