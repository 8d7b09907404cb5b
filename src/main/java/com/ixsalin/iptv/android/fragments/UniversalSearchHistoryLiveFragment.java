/*
 * Builds the view of one pager page. newInstance stores the key and the media type in the
 * arguments, and onCreateView reads them back. For an item key it takes the matching list from the
 * hosting activity's fields and inflates one card per item. For the clear key it adds a button
 * that clears the data and reloads the screen through the activity. onViewCreated then focuses the
 * card at FocusState's position, and the activity can pass D-pad keys on to onKeyDown.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.BaseModel;

import io.nn.neun.FocusState;

import java.util.List;

/**
 * One tab of UniversalSearchHistoryLiveActivity: the activity's items of the page's key as cards,
 * or, for the clear key, the button that clears the favourites or the history.
 */
public class UniversalSearchHistoryLiveFragment extends Fragment {
    public String key;
    public String mediaType;
    public LinearLayout itemsLayout;

    /**
     * The arguments live in a Bundle, so the fragment manager can recreate the page with the same
     * key and media type.
     */
    public static UniversalSearchHistoryLiveFragment newInstance(String key, String mediaType) {
        UniversalSearchHistoryLiveFragment fragment = new UniversalSearchHistoryLiveFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("media_type", mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        key = getArguments().getString("key");
        mediaType = getArguments().getString("media_type");
        // The cast means this page works only inside UniversalSearchHistoryLiveActivity.
        final UniversalSearchHistoryLiveActivity activity = (UniversalSearchHistoryLiveActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_universal_search_history_live, container, false);
        itemsLayout = view.findViewById(R.id.ll_items);

        // The key is compared with the string resource itself, so the clear tab's key must be that
        // localised label.
        if (key.equals(getString(R.string.history_clear))) {
            Button clearButton = new Button(activity);
            clearButton.setText(R.string.history_clear);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance(activity);
                    // Only "universal_favourite" clears favourites; every other media type clears
                    // the history of the activity's connection.
                    if (mediaType.equals("universal_favourite")) {
                        databaseHelper.clearFavourites(activity.connectionInfo.getUid());
                    } else {
                        databaseHelper.clearHistory(activity.connectionInfo.getUid());
                    }
                    // Loads the screen again, so the tabs show what is left.
                    activity.loadContent();
                }
            });
            itemsLayout.addView(clearButton);
            return view;
        }

        List<? extends BaseModel> items;
        int cardLayout = R.layout.card_live_channel;
        // Any key not matched here, "series" or anything else, shows the series list with VOD
        // cards.
        switch (key) {
            case "live":
                items = activity.liveChannels;
                break;
            case "24_7":
                items = activity.liveChannels247;
                break;
            case "movie":
                items = activity.vodList;
                cardLayout = R.layout.card_vod;
                break;
            default:
                items = activity.seriesList;
                cardLayout = R.layout.card_vod;
        }
        for (BaseModel item : items) {
            // Cards are inflated without being attached and are then added one by one, so they
            // keep the list's order.
            View card = inflater.inflate(cardLayout, itemsLayout, false);
            ((TextView) card.findViewById(R.id.text_name)).setText(item.getName());
            itemsLayout.addView(card);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getChildAt returns null for -1 or for any position past the last card, and then nothing
        // is focused.
        View card = itemsLayout.getChildAt(FocusState.selectedPosition);
        if (card != null) {
            card.requestFocus();
        }
    }

    /**
     * Down from outside the page's list (the search field or the tabs) moves focus to its first
     * card. Returns whether the page used the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a down press from outside the list is taken. When the list already has focus, or
        // the view does not exist yet, the activity handles the key.
        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || itemsLayout == null || itemsLayout.hasFocus()) {
            return false;
        }
        View firstCard = itemsLayout.getChildAt(0);
        return firstCard != null && firstCard.requestFocus();
    }
}
