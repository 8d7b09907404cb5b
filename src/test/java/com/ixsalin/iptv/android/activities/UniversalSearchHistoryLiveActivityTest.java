package com.ixsalin.iptv.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.UniversalSearchHistoryLiveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import io.nn.neun.BackgroundTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {
    DatabaseHelper database;

    @Before
    public void openDatabase() {
        database = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        database.close();
        DatabaseHelper.instance = null;
    }

    void addItem(long uid, String type, String name, int favourite, long watchedAt) {
        ContentValues values = new ContentValues();
        values.put("connection_id", uid);
        values.put("type", type);
        values.put("name", name);
        values.put("favourite", favourite);
        values.put("watched_at", watchedAt);
        database.getWritableDatabase().insert("items", null, values);
    }

    static UniversalSearchHistoryLiveActivity start(String mediaType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", new ConnectionInfoModel(1))
                .putExtra("media_type", mediaType);
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        finishTasks();
        return activity;
    }

    /** Waits for the background tasks started so far, then runs what they posted. */
    static void finishTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundTask.EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void search(UniversalSearchHistoryLiveActivity activity, String query) throws Exception {
        activity.headerView.searchEditText.setText(query);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finishTasks();
    }

    static List<String> tabs(UniversalSearchHistoryLiveActivity activity) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            tabs.add(((TextView) activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        }
        return tabs;
    }

    /** Shows the page at position and gives the names on its cards (or its button's label). */
    static List<String> page(UniversalSearchHistoryLiveActivity activity, int position) {
        activity.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        UniversalSearchHistoryLiveFragment fragment = (UniversalSearchHistoryLiveFragment) activity.pagerAdapter.getItem(position);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fragment.itemsLayout.getChildCount(); i++) {
            View child = fragment.itemsLayout.getChildAt(i);
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.text_name);
            names.add(text.getText().toString());
        }
        return names;
    }

    @Test
    public void searchListsTheConnectionsMatchesByType() throws Exception {
        addItem(1, "series", "News Series", 0, 0);
        addItem(1, "movie", "News Movie", 0, 0);
        addItem(1, "live", "News Live", 0, 0);
        addItem(1, "live", "Sport", 0, 0);
        addItem(2, "24_7", "News Elsewhere", 0, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_search");

        search(activity, "news");

        assertEquals(Arrays.asList("Live TV", "Movies", "Series"), tabs(activity));
        assertEquals(Arrays.asList("News Live"), page(activity, 0));
        assertEquals(Arrays.asList("News Movie"), page(activity, 1));
        assertEquals(Arrays.asList("News Series"), page(activity, 2));
    }
}
