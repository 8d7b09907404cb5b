/*
 * Forwards named events to App Center Analytics through one shared instance; click events also
 * record the screen they came from.
 */
package io.nn.neun;

import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.Collections;

/**
 * Sends the app's events to App Center Analytics.
 */
public class EventLogger {
    public static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    // The name follows the type, e.g. "ACTIVITY " and "Search" give "ACTIVITY Search".
    public void logEvent(String type, String name) {
        Analytics.trackEvent(type + name);
    }

    public void logClickEvent(Context context, String name) {
        // The screen property is the context's simple class name, such as "LauncherActivity".
        Analytics.trackEvent("CLICK " + name, Collections.singletonMap("screen", context.getClass().getSimpleName()));
    }
}
