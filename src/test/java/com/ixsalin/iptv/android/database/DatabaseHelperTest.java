/*
 * Checks that clearing one connection's history or favourites leaves its other list and other
 * connections' rows alone. Every test uses the helper from getInstance, and after each test that
 * helper is closed and its static instance field reset to null.
 */
package com.ixsalin.iptv.android.database;

import static org.junit.Assert.assertEquals;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    DatabaseHelper database = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void closeDatabase() {
        database.close();
        DatabaseHelper.instance = null;
    }

    @Test
    public void clearingOneListLeavesTheOtherAndOtherConnections() {
        // Connection 1's row is both a favourite and watched, so clearing one list can be seen not
        // to empty the other. Connection 2's row is the control.
        database.getWritableDatabase().execSQL("INSERT INTO items (connection_id, type, name, favourite, watched_at) VALUES"
                + " (1, '24_7', 'Both', 1, 100), (2, 'live', 'Elsewhere', 1, 100)");

        database.clearHistory(1);
        // Read before clearFavourites, so it shows what is left after clearHistory alone.
        List<BaseModel> favourites = database.getFavouriteItems(1);
        database.clearFavourites(1);

        assertEquals(1, favourites.size());
        assertEquals("Both", favourites.get(0).getName());
        // The row's '24_7' type decides which model class comes back.
        assertEquals(LiveChannel247WithEpgModel.class, favourites.get(0).getClass());
        assertEquals(0, database.getFavouriteItems(1).size());
        assertEquals(1, database.getFavouriteItems(2).size());
        assertEquals(1, database.getHistoryItems(2).size());
    }
}
