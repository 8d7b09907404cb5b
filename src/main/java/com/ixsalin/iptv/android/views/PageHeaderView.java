/*
 * Inflates the shared header layout into itself and keeps its parts in public fields. The owning
 * screen uses these fields to wire listeners and to show or hide each part. The tests, for
 * instance, expect the favourites screen to hide the search and refresh buttons.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.big.purple.player.R;

/**
 * The header of a page: back button, title or search field, and the page's action buttons.
 */
public class PageHeaderView extends LinearLayout {
    public Button backButton;
    public LinearLayout titleLayout;
    public TextView titleText;
    public LinearLayout searchLayout;
    public SearchEditTextView searchEditText;
    public Button searchButton;
    public Button sortButton;
    public Button filterButton;
    public Button menuButton;
    public Button refreshButton;

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its parent. Each findViewById below finds a
        // part only if view_page_header has a view with that id.
        inflate(context, R.layout.view_page_header, this);
        backButton = findViewById(R.id.back_button);
        titleLayout = findViewById(R.id.title_layout);
        titleText = findViewById(R.id.title_text);
        searchLayout = findViewById(R.id.search_layout);
        searchEditText = findViewById(R.id.et_search);
        searchButton = findViewById(R.id.search_button);
        sortButton = findViewById(R.id.sort_button);
        filterButton = findViewById(R.id.filter_button);
        menuButton = findViewById(R.id.menu_button);
        refreshButton = findViewById(R.id.refresh_button);
    }
}
