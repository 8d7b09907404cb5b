/*
 * Follows the system's launch path by hand. It prints the visible view tree of the screen it
 * reaches, one line per view, indented by depth.
 */
package com.ixsalin.iptv.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.iptv.android.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, as Android would: the manifest's launcher
 * activity, then the activity that it asks for, and prints what that screen shows. Not a test;
 * run it by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity that the manifest declares.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Robolectric records started intents instead of launching them, so the next screen is
        // built here from that intent.
        intent = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Runs what is already posted to the main looper, such as the results of background tasks
        // that have finished.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getLocalClassName() + ", which opened " + screen.getLocalClassName() + ":");
        print(screen.findViewById(android.R.id.content), "");
        // The database helper is a process-wide singleton and stays open until it is closed here.
        DatabaseHelper.getInstance(context).close();
    }

    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Prints each view that is shown, with its id and text. */
    static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // The resource entry name leaves out the package and the type, e.g. "et_search"; a view
        // without an id prints no id.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
