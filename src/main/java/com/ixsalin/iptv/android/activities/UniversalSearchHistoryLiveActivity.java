/*
 * Shows one screen in three modes, chosen by the "media_type" extra: a search box, the favourites
 * list or the recents list, all read from the local database for the connection in the
 * "connectionInfoModel" extra. onCreate binds the views and then reads the extras. loadContent
 * sets up the header for the mode, and then either waits for typed queries or starts a SearchTask
 * at once. SearchTask queries DatabaseHelper and sorts the results by model type into live, 24/7,
 * movie and series lists. It hands these to populateTabs, which builds tab keys, titles and a new
 * pager adapter; setupTabs then gives each tab its custom view. Key presses go first to the
 * fragment on the selected page.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.big.purple.player.R;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.appcenter.analytics.Analytics;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.UniversalSearchHistoryLiveFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.ixsalin.iptv.android.views.PageHeaderView;
import com.ixsalin.iptv.android.views.SearchEditTextView;

import io.nn.neun.BackgroundTask;
import io.nn.neun.BaseActivity;
import io.nn.neun.EventLogger;
import io.nn.neun.FocusState;
import io.nn.neun.UniversalSearchPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UniversalSearchHistoryLiveActivity extends BaseActivity {
    public static final String TAG = "UniversalSearchHistoryLiveActivity";
    public PageHeaderView headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public TextView noDataText;
    public LinearLayout dataLayout;
    public ArrayList<String> tabTitles;
    /**
     * Points at this activity and serves as the Context for strings, inflation and the database
     * helper. It is null until onCreate sets it, so onBackPressed and the task both depend on
     * onCreate having run.
     */
    public UniversalSearchHistoryLiveActivity self;
    public ConnectionInfoModel connectionInfo;
    /**
     * Mode string from the intent: "universal_search", "universal_favourite" or
     * "universal_history". loadContent, populateTabs and SearchTask all branch on it, so it must
     * be non-null before they run, and readIntentExtras checks that.
     */
    public String mediaType;
    /**
     * Rebuilt on every populateTabs call. It is null until the first results arrive, and onKeyDown
     * checks for that before forwarding keys.
     */
    public UniversalSearchPagerAdapter pagerAdapter;
    /**
     * Key of the last non-empty category that populateTabs finds, checked in the order live, 24_7,
     * movie, series.
     */
    public String lastTabKey = "";
    /**
     * Parallel to tabTitles: entry i is the key of page i and is passed to the pager adapter.
     */
    public ArrayList<String> tabKeys = new ArrayList<>();

    public ArrayList<BaseModel> liveChannels = new ArrayList<>();
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;
    public ArrayList<BaseModel> liveChannels247 = new ArrayList<>();
    public ArrayList<BaseModel> unknownList = new ArrayList<>();
    /**
     * Index of the selected pager page. The listener in bindViews keeps it current, populateTabs
     * resets it to 0 when it sets a new adapter, and onKeyDown uses it to pick the fragment that
     * gets key events.
     */
    public int currentPosition = 0;
    /**
     * Text of the latest query handed to the delayed search runnable.
     */
    public String searchQuery = "";

    @Override
    public void onBackPressed() {
        // While a result item (a movie frame or a live channel row) has focus, Back moves focus to
        // the search box instead of leaving. From the search box or any other focus, it clears the
        // application's shared data object and passes Back to the base class.
        if (self.getCurrentFocus() != null) {
            if (self.getCurrentFocus().getId() == R.id.frame_vod || self.getCurrentFocus().getId() == R.id.ll_live_channel_item) {
                headerView.searchEditText.requestFocus();
                return;
            } else if (self.getCurrentFocus().getId() == R.id.et_search) {
                MyApplication.getInstance().setDataobject(null);
                super.onBackPressed();
                return;
            }
        }
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before the extras are read because loadContent, reached from
        // readIntentExtras, uses the header, tabs and pager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        self = UniversalSearchHistoryLiveActivity.this;
        EventLogger.getInstance().logEvent("ACTIVITY ", "Search");
        UtilMethods.configureActivity(this);


        bindViews();
        readIntentExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go first to the fragment on the selected page. The activity handles a key only when
        // that fragment returns false, or when there is no adapter or no page yet.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (pagerAdapter.getItem(currentPosition) instanceof UniversalSearchHistoryLiveFragment) {
                if (((UniversalSearchHistoryLiveFragment) pagerAdapter.getItem(currentPosition)).onKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void setupTabs() {
        // Runs after populateTabs. setupWithViewPager creates one tab per adapter page, and the
        // loop then replaces each tab's view with an inflated layout holding its title. The
        // adapter was built with tabTitles.size() pages, so getTabAt(i) finds a tab for every
        // title.
        if (tabTitles == null || tabLayout == null)
            return;
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            View view = LayoutInflater.from(self)
                    .inflate(R.layout.layout_search_tab, null);
            TextView textView = view.findViewById(R.id.tab_text);
            textView.setText(tabTitles.get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    public void loadContent() {
        // Clears the shared focus index before any list is shown.
        FocusState.selectedPosition = -1;
        String headingText = "";

        // Search mode shows only the search box and starts no query until text is typed. The tabs
        // and pager stay hidden until the first results come back.
        if (mediaType.equals("universal_search")) {
            Analytics.trackEvent("Universal Search");
            headerView.titleLayout.setVisibility(View.GONE);
            headerView.searchLayout.setVisibility(View.VISIBLE);
            headerView.searchEditText.requestFocus();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            headingText = self.getString(R.string.str_search);
            headerView.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventLogger.getInstance().logClickEvent(UniversalSearchHistoryLiveActivity.this, "Back");
                    finish();
                }
            });
            headerView.searchEditText.setSearchListener(new SearchEditTextView.SearchListener() {
                @Override
                public void onSearch(final CharSequence text) {
                    // Runs one second after the query changes; an empty query reloads a fresh search screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A screen that was closed meanwhile neither searches nor reopens.
                            if (isFinishing())
                                return;
                            searchQuery = text.toString();
                            // An empty query does not search. The screen reopens itself in search
                            // mode with the same connection and this instance finishes, which
                            // resets the tabs and lists.
                            if (text.toString().equals("")) {


                                Intent intent = new Intent(self, UniversalSearchHistoryLiveActivity.class);
                                intent.putExtra("connectionInfoModel", connectionInfo);
                                intent.putExtra("media_type", "universal_search");
                                startActivity(intent);

                                finish();
                            } else {
                                startSearch(text.toString());
                            }
                        }
                    }, 1000);


                }
            });


        } else {
            // Favourites and recents load at once with an empty query, which doInBackground
            // ignores for these modes. Any mode other than search lands here and is tracked under
            // the same event name; a mode other than favourites or recents keeps an empty heading.
            Analytics.trackEvent("Universal Favourite");
            if (mediaType.equals("universal_favourite")) {
                headingText = self.getString(R.string.str_favourites);
            } else if (mediaType.equals("universal_history")) {
                headingText = self.getString(R.string.str_dashboard_recents);
            }
            headerView.titleLayout.setVisibility(View.VISIBLE);
            headerView.searchLayout.setVisibility(View.GONE);
            headerView.searchButton.setVisibility(View.GONE);
            headerView.sortButton.setVisibility(View.GONE);
            headerView.filterButton.setVisibility(View.GONE);
            headerView.menuButton.setVisibility(View.GONE);
            headerView.refreshButton.setVisibility(View.GONE);

            new UniversalSearchHistoryLiveActivity.SearchTask("").execute();

        }
        headerView.titleText.setText(headingText);
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // If either extra is missing, loadContent never runs, so no header mode, listener or task
        // is set up.
        connectionInfo = intent.getParcelableExtra("connectionInfoModel");
        mediaType = intent.getStringExtra("media_type");

        if (connectionInfo != null && mediaType != null) {
            loadContent();
        }

    }

    public final void bindViews() {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);
        // Only page selection is handled. It keeps currentPosition matched to the page that
        // onKeyDown forwards keys to.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    public final void populateTabs(ViewPager viewPager, ArrayList<BaseModel> liveChannels, ArrayList<VodModel> vod, ArrayList<SeriesModel> series, ArrayList<BaseModel> unknownList, ArrayList<BaseModel> channels247) {

        // Keys and titles are rebuilt from scratch on each call. They keep the fixed order live,
        // 24_7, movie, series and skip null or empty lists. For example, 3 live channels, no 24/7
        // items, 2 movies and no series give the keys [live, movie], the Live TV and Movie titles,
        // and a lastTabKey of "movie".
        if (tabTitles != null) {
            tabTitles.clear();
        }
        lastTabKey = "";

        tabTitles = new ArrayList<>();
        if (tabKeys != null && !tabKeys.isEmpty()) {
            tabKeys.clear();
        }
        if (tabKeys == null) {
            tabKeys = new ArrayList<>();
        }

        if (liveChannels != null && liveChannels.size() > 0) {
            lastTabKey = "live";
            tabKeys.add("live");
        }

        if (channels247 != null && channels247.size() > 0) {
            lastTabKey = "24_7";
            tabKeys.add("24_7");
        }

        if (vod != null && vod.size() > 0) {
            lastTabKey = "movie";
            tabKeys.add("movie");
        }
        if (series != null && series.size() > 0) {
            lastTabKey = "series";
            tabKeys.add("series");
        }

        if (tabKeys.contains("live")) {
            tabTitles.add(self.getString(R.string.str_dashboard_live_tv));
        }
        if (tabKeys.contains("24_7")) {
            tabTitles.add(self.getString(R.string.str_dashboard_247_channel));
        }

        if (tabKeys.contains("movie")) {
            tabTitles.add(self.getString(R.string.str_dashboard_movie));
        }
        if (tabKeys.contains("series")) {
            tabTitles.add(self.getString(R.string.str_dashboard_series));
        }

        // Favourites and recents always get one more page at the end, whose key is the same string
        // as its title. In those modes the lists are never empty here, so this method never shows
        // the no-data text for them.
        if (!mediaType.equals("universal_search")) {
            tabTitles.add(getString(R.string.history_clear));
            tabKeys.add(getString(R.string.history_clear));
        }


        // With saving off, the pager's page position is not kept in the activity's saved instance
        // state.
        viewPager.setSaveEnabled(false);
        if (tabTitles.size() > 0) {

            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

            noDataText.setVisibility(View.GONE);


            // Both branches build a new adapter, so the page count and keys always come from the
            // lists just built. A new adapter opens on its first page without a page change event.
            currentPosition = 0;
            if (pagerAdapter == null) {
                pagerAdapter = new UniversalSearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabKeys, UniversalSearchHistoryLiveActivity.this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter = new UniversalSearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabKeys, UniversalSearchHistoryLiveActivity.this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            }


        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Static accessors that SearchTask uses to reach the activity's views, tab titles and
     * tab-building methods.
     */
    public static UniversalSearchHistoryLiveActivity getSelf(UniversalSearchHistoryLiveActivity activity) {
        return activity.self;
    }

    public static ProgressBar getProgressBar(UniversalSearchHistoryLiveActivity activity) {
        return activity.progressBar;
    }

    public static void setupTabsFor(UniversalSearchHistoryLiveActivity activity) {
        activity.setupTabs();
    }

    public static TextView getNoDataText(UniversalSearchHistoryLiveActivity activity) {
        return activity.noDataText;
    }

    public static void populateTabsFor(UniversalSearchHistoryLiveActivity activity, ViewPager pager, ArrayList liveChannels,
            ArrayList vod, ArrayList series, ArrayList unknownList, ArrayList channels247) {
        activity.populateTabs(pager, liveChannels, vod, series, unknownList, channels247);
    }

    public static ArrayList getTabTitles(UniversalSearchHistoryLiveActivity activity) {
        return activity.tabTitles;
    }

    /**
     * Each call starts its own SearchTask for the given query; mediaType decides which database
     * query it runs.
     */
    public void startSearch(String search_query) {
        new UniversalSearchHistoryLiveActivity.SearchTask(search_query).execute();
    }

    /**
     * Runs one database query for the current mode and turns its results into tabs. doInBackground
     * fills results and the task's lists; onPostExecute then copies those lists into the activity
     * and rebuilds the tabs.
     */
    public class SearchTask extends BackgroundTask<Void, Void> {

        /**
         * Stays null when the mode has no query to run, such as search with an empty query, or
         * when the database returns null. onPostExecute then hides the tabs.
         */
        public List<BaseModel> results;
        public String searchQuery;
        // The task's own lists, filled in the background and handed to the activity on the main
        // thread, so a later task never changes the lists that the shown tabs read.
        public ArrayList<BaseModel> liveChannels;
        public ArrayList<VodModel> vodList;
        public ArrayList<SeriesModel> seriesList;
        public ArrayList<BaseModel> liveChannels247;

        public SearchTask(String search_query) {
            searchQuery = search_query;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The no-data text is hidden while loading, and only populateTabs shows it again. A
            // null result therefore leaves neither the tabs nor that text visible.
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);

            if (results == null) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                if (getTabTitles(UniversalSearchHistoryLiveActivity.this) != null) {
                    getTabTitles(UniversalSearchHistoryLiveActivity.this).clear();
                }
                // The activity takes over the task's lists only here, after the background work
                // has finished. unknownList is passed on as the activity already holds it.
                UniversalSearchHistoryLiveActivity.this.liveChannels = liveChannels;
                UniversalSearchHistoryLiveActivity.this.vodList = vodList;
                UniversalSearchHistoryLiveActivity.this.seriesList = seriesList;
                UniversalSearchHistoryLiveActivity.this.liveChannels247 = liveChannels247;
                populateTabsFor(UniversalSearchHistoryLiveActivity.this, viewPager,
                        UniversalSearchHistoryLiveActivity.this.liveChannels,
                        UniversalSearchHistoryLiveActivity.this.vodList,
                        UniversalSearchHistoryLiveActivity.this.seriesList,
                        UniversalSearchHistoryLiveActivity.this.unknownList, UniversalSearchHistoryLiveActivity.this.liveChannels247);
                setupTabsFor(UniversalSearchHistoryLiveActivity.this);

            }


        }

        @Override
        public Void doInBackground(Void... voids) {


            if (results != null && !results.isEmpty())
                results.clear();

            // A mode other than these three leaves results null.
            switch (mediaType) {
                case "universal_favourite":
                    results = DatabaseHelper.getInstance(getSelf(UniversalSearchHistoryLiveActivity.this)).getFavouriteItems(connectionInfo.getUid());
                    break;

                case "universal_search":
                    // An empty query skips the database, so results stays null.
                    if (!TextUtils.isEmpty(searchQuery))
                        results = DatabaseHelper.getInstance(getSelf(UniversalSearchHistoryLiveActivity.this)).searchItems(connectionInfo.getUid(), searchQuery);
                    break;

                case "universal_history":
                    results = DatabaseHelper.getInstance(getSelf(UniversalSearchHistoryLiveActivity.this)).getHistoryItems(connectionInfo.getUid());
                    break;
            }


            if (results != null) {

                // Fresh lists on every run keep items from an earlier query out of the new tabs.
                // When results is null the activity's previous lists are left as they are.
                liveChannels = new ArrayList<>();
                vodList = new ArrayList<>();
                seriesList = new ArrayList<>();
                liveChannels247 = new ArrayList<>();


                for (int i = 0; i < results.size(); i++) {
                    BaseModel baseModel = results.get(i);
                    // Each item goes to the first list whose type it matches. Both live model
                    // types go to the live list, 24/7 items go to their own list, and movies and
                    // series are cast into typed lists; items of any other type are dropped. For
                    // example, results [live, movie, live, series] give 2 live channels, 1 movie
                    // and 1 series.
                    if (baseModel instanceof LiveChannelWithEpgModel)
                        liveChannels.add(baseModel);
                    else if (baseModel instanceof LiveChannelModel)
                        liveChannels.add(baseModel);
                    else if (baseModel instanceof LiveChannel247WithEpgModel)
                        liveChannels247.add(baseModel);
                    else if (baseModel instanceof VodModel)
                        vodList.add((VodModel) baseModel);
                    else if (baseModel instanceof SeriesModel)
                        seriesList.add((SeriesModel) baseModel);

                }


            }


            return null;
        }
    }


}
