/*
 * Drives UniversalSearchHistoryLiveActivity under Robolectric against real rows in the shared
 * database. The helpers insert items and start the screen for connection 1. They also step the two
 * threads by hand. The single background executor runs searches and loads. The paused main looper
 * runs the delayed searches and the results they post. Each test then reads what the screen shows
 * through its tabs, pages and cards.
 */
package com.ixsalin.iptv.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.MyApplication;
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {
    /**
     * The app's singleton helper; the tests insert rows through it and query it to check what a
     * clear left behind.
     */
    DatabaseHelper database;

    @Before
    public void openDatabase() {
        database = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        database.close();
        // Clearing the singleton makes the next test open a helper on its own application.
        DatabaseHelper.instance = null;
    }

    /**
     * Writes one item row directly. A favourite of 1 marks a favourite, and a watchedAt above 0
     * marks a watched item, as the helper's queries expect.
     */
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
        return start(intent(mediaType));
    }

    /**
     * Connection 1 belongs to the screen; rows added for connection 2 check that other connections
     * stay out.
     */
    static Intent intent(String mediaType) {
        return new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", new ConnectionInfoModel(1))
                .putExtra("media_type", mediaType);
    }

    static UniversalSearchHistoryLiveActivity start(Intent intent) throws Exception {
        // setup takes the activity to resumed; finishTasks then applies whatever load it queued.
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        finishTasks();
        return activity;
    }

    /** Waits for the background tasks started so far, then runs what they posted. */
    static void finishTasks() throws Exception {
        // The wait must come first: a task posts its result only when it ends, so idling earlier
        // would find nothing to run.
        waitForTasks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the background tasks started so far; what they posted waits on the main looper. */
    static void waitForTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The executor runs tasks one at a time in order, so this latch opens only after every
        // task queued before it has finished.
        BackgroundTask.EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    static void search(UniversalSearchHistoryLiveActivity activity, String query) throws Exception {
        // setText reaches the search listener. A second of looper time lets the delayed search
        // start, and finishTasks applies its result.
        activity.headerView.searchEditText.setText(query);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finishTasks();
    }

    static void pressKey(UniversalSearchHistoryLiveActivity activity, int keyCode) {
        // Sends a full press, down then up, through dispatchKeyEvent, as a remote's key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Robolectric's activity reports as focused the view that the test names. */
    static void focus(UniversalSearchHistoryLiveActivity activity, View view) {
        assertTrue(view.requestFocus());
        shadowOf(activity).setCurrentFocus(view);
    }

    static UniversalSearchHistoryLiveFragment shownPage(UniversalSearchHistoryLiveActivity activity) {
        // This works because the adapter caches its pages, so getItem returns the fragment already
        // shown.
        return (UniversalSearchHistoryLiveFragment) activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
    }

    static List<String> tabs(UniversalSearchHistoryLiveActivity activity) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            // Each tab must carry a custom view with tab_text, or the lookup throws.
            tabs.add(((TextView) activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        }
        return tabs;
    }

    /** Shows the page at position and gives the names on its cards (or its button's label). */
    static List<String> page(UniversalSearchHistoryLiveActivity activity, int position) {
        activity.viewPager.setCurrentItem(position);
        // Idling lets the pager finish its fragment transactions, so the page's view exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        UniversalSearchHistoryLiveFragment fragment = shownPage(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fragment.itemsLayout.getChildCount(); i++) {
            View child = fragment.itemsLayout.getChildAt(i);
            // On the clear page the child is the Button itself, which is a TextView; cards hold
            // their name in text_name.
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.text_name);
            names.add(text.getText().toString());
        }
        return names;
    }

    @Test
    public void searchRunsASecondAfterTypingAndListsTheConnectionsMatchesByType() throws Exception {
        // The series row goes in first, yet the tabs must come in the fixed order live, 24/7,
        // movies, series.
        addItem(1, "series", "News Series", 0, 0);
        addItem(1, "movie", "News Movie", 0, 0);
        addItem(1, "24_7", "News 24/7", 0, 0);
        addItem(1, "live", "News Live", 0, 0);
        // "Sport" does not match "news", and connection 2's "News Elsewhere" must stay out.
        addItem(1, "live", "Sport", 0, 0);
        addItem(2, "live", "News Elsewhere", 0, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_search");

        activity.headerView.searchEditText.setText("news");
        // At 900 ms nothing has run yet, which shows that the search waits the full second after
        // the last change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(0, activity.tabLayout.getTabCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        finishTasks();

        // Lower-case "news" matches "News" because SQLite's LIKE ignores ASCII case.
        assertEquals(Arrays.asList("Live TV", "24/7 Channels", "Movies", "Series"), tabs(activity));
        assertEquals(Arrays.asList("News Live"), page(activity, 0));
        assertEquals(Arrays.asList("News 24/7"), page(activity, 1));
        assertEquals(Arrays.asList("News Movie"), page(activity, 2));
        assertEquals(Arrays.asList("News Series"), page(activity, 3));
    }

    @Test
    public void quickTypingShowsEachSearchWithItsOwnResultsAndTheLastOneStays() throws Exception {
        addItem(1, "live", "News Live", 0, 0);
        addItem(1, "series", "Sport Series", 0, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_search");

        // Holds the background thread until both searches have started.
        CountDownLatch typed = new CountDownLatch(1);
        BackgroundTask.EXECUTOR.execute(() -> {
            try {
                typed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // Two changes come within the same second, and the test expects a search for each, not
        // only for the last.
        activity.headerView.searchEditText.setText("news");
        activity.headerView.searchEditText.setText("sport");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        typed.countDown();
        waitForTasks();

        // Both searches have run in the background; the first one's result is shown first, with
        // its own items.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList("Live TV"), tabs(activity));
        // A single live channel, News Live, shows that the first result was not mixed with the
        // second's series.
        assertEquals(1, activity.liveChannels.size());
        finishTasks();
        assertEquals(Arrays.asList("Series"), tabs(activity));
        assertEquals(Arrays.asList("Sport Series"), page(activity, 0));
    }

    @Test
    public void searchWithNoMatchShowsNoDataAndEmptyingTheFieldOpensAFreshSearch() throws Exception {
        addItem(1, "live", "News", 0, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_search");

        // "weather" matches nothing after a search that did match, so the no-data state must
        // replace the earlier tabs.
        search(activity, "news");
        search(activity, "weather");

        assertEquals(View.VISIBLE, activity.noDataText.getVisibility());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());

        // An empty field does not search: the test expects the screen to restart itself with the
        // same connection and media type.
        search(activity, "");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalSearchHistoryLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((ConnectionInfoModel) intent.getParcelableExtra("connectionInfoModel")).getUid());
        assertEquals("universal_search", intent.getStringExtra("media_type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesListTheFavouritesAndTheClearButtonRemovesThem() throws Exception {
        addItem(1, "movie", "Film", 1, 0);
        addItem(1, "series", "Show", 1, 0);
        addItem(1, "live", "Not a favourite", 0, 0);
        // A favourite of connection 2, which the clear must leave alone.
        addItem(2, "live", "Favourite elsewhere", 1, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_favourite");

        assertEquals("Favourites", activity.headerView.titleText.getText().toString());
        assertEquals(View.GONE, activity.headerView.searchButton.getVisibility());
        assertEquals(View.GONE, activity.headerView.refreshButton.getVisibility());
        // Only types that have favourites get a tab, followed by the clear tab; "Not a favourite"
        // yields no Live TV tab.
        assertEquals(Arrays.asList("Movies", "Series", "Clear"), tabs(activity));
        assertEquals(Arrays.asList("Film"), page(activity, 0));
        assertEquals(Arrays.asList("Clear"), page(activity, 2));

        // Page 2 is still shown, so child 0 is the clear button; its click clears the favourites
        // and reloads the screen.
        shownPage(activity).itemsLayout.getChildAt(0).performClick();
        finishTasks();

        assertEquals(Arrays.asList("Clear"), tabs(activity));
        // The new tabs open on their first page, and keys reach it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        // The clear updates only connection 1's rows.
        assertEquals(1, database.getFavouriteItems(2).size());
    }

    @Test
    public void historyListsTheWatchedItemsNewestFirstAndTheClearButtonEmptiesIt() throws Exception {
        addItem(1, "live", "Older", 0, 100);
        addItem(1, "live", "Newest", 0, 300);
        // A watched_at of 0 keeps this row out of the history.
        addItem(1, "live", "Never watched", 0, 0);
        addItem(1, "movie", "Film", 0, 200);
        UniversalSearchHistoryLiveActivity activity = start("universal_history");

        assertEquals("Recently watched", activity.headerView.titleText.getText().toString());
        assertEquals(Arrays.asList("Live TV", "Movies", "Clear"), tabs(activity));
        // Sorted by watched_at, newest first: 300 comes before 100, and the movie at 200 has its
        // own tab.
        assertEquals(Arrays.asList("Newest", "Older"), page(activity, 0));

        page(activity, 2);
        shownPage(activity).itemsLayout.getChildAt(0).performClick();
        finishTasks();

        assertEquals(Arrays.asList("Clear"), tabs(activity));
        assertTrue(database.getHistoryItems(1).isEmpty());
    }

    @Test
    public void backFromACardFocusesTheSearchFieldAndOtherwiseClosesTheScreen() throws Exception {
        addItem(1, "movie", "News Movie", 0, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_search");
        search(activity, "news");
        // A shared object is set before the back presses, to see when the screen drops it.
        MyApplication.getInstance().setDataobject("shared");

        focus(activity, shownPage(activity).itemsLayout.getChildAt(0));
        pressKey(activity, KeyEvent.KEYCODE_BACK);

        assertTrue(activity.headerView.searchEditText.isFocused());
        assertFalse(activity.isFinishing());
        // Back from a card only moves focus, so the shared object stays.
        assertEquals("shared", MyApplication.getInstance().getDataobject());

        focus(activity, activity.headerView.searchEditText);
        pressKey(activity, KeyEvent.KEYCODE_BACK);

        assertTrue(activity.isFinishing());
        // Closing from the search field also resets the application's shared object to null.
        assertNull(MyApplication.getInstance().getDataobject());
    }

    @Test
    public void keysReachTheShownPageFirst() throws Exception {
        addItem(1, "live", "News Live", 0, 0);
        addItem(1, "movie", "News Movie", 0, 0);
        UniversalSearchHistoryLiveActivity activity = start("universal_search");
        search(activity, "news");
        // Page 1 is Movies here because live came first, so its cards use the VOD layout.
        page(activity, 1);
        focus(activity, activity.headerView.searchEditText);

        // Down from the search field: the shown page takes it and focuses its first card.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        View card = shownPage(activity).itemsLayout.getChildAt(0);
        assertTrue(card.isFocused());
        // frame_vod is the id of card_vod's root view, which tells which layout the card came
        // from.
        assertEquals(R.id.frame_vod, card.getId());

        // Down from a card: the page leaves it to the activity, whose default does not use it.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(card.isFocused());
    }

    @Test
    public void theHeadersBackButtonClosesTheSearchScreen() throws Exception {
        addItem(1, "live", "News", 0, 0);
        // Built through the controller so the test can later take the activity through pause, stop
        // and destroy.
        ActivityController<UniversalSearchHistoryLiveActivity> controller = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent("universal_search")).setup();
        search(controller.get(), "news");

        controller.get().headerView.backButton.performClick();

        assertTrue(controller.get().isFinishing());
        // The closing screen stops and is destroyed, as Android does after finish().
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void withoutEitherExtraTheScreenOpensEmpty() throws Exception {
        // The item is both a favourite and watched, so a load with either extra missing would
        // still have something to show.
        addItem(1, "live", "News", 1, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class);
        // Each intent lacks one extra; both screens must open with no tabs and no title, and stay
        // open.
        UniversalSearchHistoryLiveActivity withoutConnection = start(new Intent(intent).putExtra("media_type", "universal_favourite"));
        UniversalSearchHistoryLiveActivity withoutMediaType = start(new Intent(intent).putExtra("connectionInfoModel", new ConnectionInfoModel(1)));

        for (UniversalSearchHistoryLiveActivity activity : Arrays.asList(withoutConnection, withoutMediaType)) {
            assertEquals(0, activity.tabLayout.getTabCount());
            assertEquals("", activity.headerView.titleText.getText().toString());
            assertFalse(activity.isFinishing());
        }
    }
}
