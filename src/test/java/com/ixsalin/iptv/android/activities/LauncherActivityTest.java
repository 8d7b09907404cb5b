/*
 * Checks that the manifest launches LauncherActivity. It also checks that LauncherActivity passes
 * the lowest-uid connection and the universal search media type to the search screen, then
 * finishes.
 */
package com.ixsalin.iptv.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Closing and clearing the singleton makes the next test's getInstance build a helper on that
     * test's own application.
     */
    @After
    public void closeDatabase() {
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    @Test
    public void theLauncherOpensTheSearchScreenWithTheFirstSavedConnection() {
        Context context = RuntimeEnvironment.getApplication();
        // The rows are inserted as 9 then 5, so an expected uid of 5 proves that the lowest uid
        // wins, not the first row.
        DatabaseHelper.getInstance(context).getWritableDatabase().execSQL("INSERT INTO connections (uid) VALUES (?), (?)", new Object[]{9, 5});
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        // Robolectric records the started intent instead of starting the activity, so the test
        // reads it back here.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UniversalSearchHistoryLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, ((ConnectionInfoModel) intent.getParcelableExtra("connectionInfoModel")).getUid());
        assertEquals("universal_search", intent.getStringExtra("media_type"));
        assertTrue(launcher.isFinishing());
    }
}
