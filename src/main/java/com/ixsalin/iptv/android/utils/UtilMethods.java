/*
 * Static helpers for activities; configureActivity keeps the display awake while that activity's
 * window is shown.
 */
package com.ixsalin.iptv.android.utils;

import android.app.Activity;
import android.view.WindowManager;

public class UtilMethods {
    // The common setup of every screen: a TV screen stays on while the app shows it.
    public static void configureActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
