/*
 * Builds a vertical page of reminder sections for a TV app. The outer RecyclerView adapter turns
 * each entry of items into one ReminderItemView chosen by the entry's view type, and each section
 * view fills a nested leanback grid from one of five shared reminder lists: current, today,
 * tomorrow, future or ended. A long press on a row opens a two-entry popup; choosing delete goes
 * through a confirm dialog, removes the row from its list, deletes the record from
 * ReminderDatabase, cancels the matching alarm and calls changeListener. A click in the current
 * section starts RemainderTVActivity with the chosen channel and connectionInfo. The lists,
 * context and listener are outer-adapter fields that every section view reads.
 */
package io.nn.lpop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.ReminderDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.ViewWrapper;
import com.ixsalin.iptv.android.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter: each holder is a ViewWrapper around a ReminderItemView, so the holder
 * type carries no section-specific fields of its own.
 */
public class RecordingMultiAdapter extends RecyclerView.Adapter {
    public static final String TAG = "RecordingMultiAdapter";
    /**
     * Display size in pixels, read once in the constructor from the Activity's default display.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Lists handed in by the caller, each backing one section view type: 99 current, 100 today,
     * 101 tomorrow, 102 future, 103 ended. A confirmed delete removes entries from these same list
     * objects in place.
     */
    public List<LiveChannelModelforsc> todayReminders;
    public List<LiveChannelModelforsc> tomorrowReminders;
    public List<LiveChannelModelforsc> futureReminders;
    public List<LiveChannelModelforsc> endedReminders;
    public List<LiveChannelModelforsc> currentReminders;

    /**
     * One section row with a title, a count and a nested grid of reminders, all filled in the
     * constructor from viewType; later binding does not change them.
     */
    public class ReminderItemView extends FrameLayout {

        public LinearLayout container;
        public TextView titleView;
        public TextView countView;
        public VerticalGridView recyclerView;
        public TextView emptyView;
        /**
         * List adapter for this section's grid; it stays null when the section's list is empty,
         * because the grid is then never set up.
         */
        public ReminderListAdapter adapter;
        /**
         * The open long-press menu, kept so that the next long press in this section dismisses it
         * before opening a new one.
         */
        public PopupWindow popupWindow;
        /**
         * Row index last reported by the grid's child-selection listener.
         */
        public int selectedPosition;

        /**
         * Lists and context come from the outer adapter through RecordingMultiAdapter.this. A
         * viewType outside 99 to 103 matches no case, so the view inflates nothing and stays an
         * empty FrameLayout.
         */
        public ReminderItemView(final RecordingMultiAdapter outerAdapter, @NonNull final Context context, int viewType) {
            super(context);
            switch (viewType) {
                case 99:
                    inflate(context, R.layout.layoutrecording, this);
                    container = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    recyclerView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    // The count text is the list size followed directly by the reminders string.
                    // For example, 3 entries give "3" and then that string, with no separator
                    // added here.
                    countView.setText(getCurrentList(RecordingMultiAdapter.this).size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    titleView.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.currently_running_reminder));
                    // An empty list shows the no-data text and hides the grid, so no adapter or
                    // listeners are created for this section.
                    if (getCurrentList(RecordingMultiAdapter.this) == null || getCurrentList(RecordingMultiAdapter.this).isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        emptyView.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.no_reminder_found_for_current));
                        recyclerView.setVisibility(GONE);

                    } else {
                        emptyView.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);

                        // Both callbacks fetch the list again through
                        // getCurrentList(getOuterAdapter()) when the event fires, so they act on
                        // whatever currentReminders holds at that moment.
                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, getCurrentList(RecordingMultiAdapter.this), new ReminderListAdapter.ReminderBindListener() {
                            @Override
                            public void onLongClick(RecyclerView.ViewHolder holder, int position) {
                                View view = holder.itemView;

                                if (view != null) {
                                    showPopupMenu(view, getCurrentList(getOuterAdapter()), position, adapter);
                                }
                            }

                            @Override
                            public void onClick(RecyclerView.ViewHolder holder, int position) {
                                // Only this current section opens the player on a click.
                                playChannel(getCurrentList(getOuterAdapter()), holder, position);
                            }
                        });
                        // Each section tracks its own highlighted row; the same listener is set up
                        // in every non-empty section.
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        // Rows are laid out by a plain vertical LinearLayoutManager.
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }


                    break;
                case 100:
                    inflate(context, R.layout.layoutrecording, this);
                    container = findViewById(R.id.rcldashvoardvideos);

                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    recyclerView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    countView.setText(todayReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    // The Today title is a literal string, while the other sections take their
                    // titles from resources.
                    titleView.setText("Today");

                    if (todayReminders == null || todayReminders.isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        emptyView.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.no_reminder_found_for_today));
                        recyclerView.setVisibility(GONE);

                    } else {
                        emptyView.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);

                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, todayReminders, new ReminderListAdapter.ReminderBindListener() {
                            @Override
                            public void onLongClick(RecyclerView.ViewHolder holder, int position) {
                                View view = holder.itemView;
                                if (view != null) {
                                    // The long press passes the outer todayReminders field, the
                                    // same list object the grid adapter was built with, so a
                                    // confirmed delete removes from that list.
                                    showPopupMenu(view, getOuterAdapter().todayReminders, position, adapter);
                                }
                            }

                            @Override
                            public void onClick(RecyclerView.ViewHolder holder, int position) {
                            }
                        });
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }

                    break;
                // Tomorrow section: the count and title are set before the empty check, and an
                // empty list shows the tomorrow-specific no-data text.
                case 101:
                    inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    countView.setText(tomorrowReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    recyclerView = findViewById(R.id.recyclerView);
                    titleView.setText(R.string.tomorrow);
                    emptyView = findViewById(R.id.text_no_data);

                    if (tomorrowReminders == null || tomorrowReminders.isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        recyclerView.setVisibility(GONE);
                        emptyView.setText(R.string.no_reminder_found_for_tomorrow);

                    } else {
                        emptyView.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);

                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, tomorrowReminders, new ReminderListAdapter.ReminderBindListener() {
                            @Override
                            public void onLongClick(RecyclerView.ViewHolder holder, int position) {
                                View view = holder.itemView;
                                if (view != null) {
                                    // Deletes here act on the outer tomorrowReminders list.
                                    showPopupMenu(view, getOuterAdapter().tomorrowReminders, position, adapter);
                                }
                            }

                            @Override
                            public void onClick(RecyclerView.ViewHolder holder, int position) {
                            }
                        });
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }
                    break;
                case 102:
                    inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    recyclerView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    // Unlike the other sections, an empty future list hides the grid, title and
                    // count instead of setting a no-data message.
                    if (futureReminders == null || futureReminders.isEmpty()) {
                        recyclerView.setVisibility(GONE);
                        titleView.setVisibility(GONE);
                        countView.setVisibility(GONE);

                    } else {
                        // Title and count are set only when there is something to list.
                        countView.setText(futureReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                        titleView.setText("Future");
                        emptyView.setVisibility(GONE);
                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, futureReminders, new ReminderListAdapter.ReminderBindListener() {
                            @Override
                            public void onLongClick(RecyclerView.ViewHolder holder, int position) {
                                View view = holder.itemView;
                                if (view != null) {
                                    showPopupMenu(view, getOuterAdapter().futureReminders, position, adapter);
                                }
                            }

                            @Override
                            public void onClick(RecyclerView.ViewHolder holder, int position) {
                            }
                        });
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }


                    break;
                // Ended section, for reminders that have already fired and finished; an empty list
                // shows the generic no-reminder text.
                case 103:
                    inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    countView.setText(endedReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    recyclerView = findViewById(R.id.recyclerView);
                    titleView.setText(R.string.reminded_and_ended);
                    emptyView = findViewById(R.id.text_no_data);

                    if (endedReminders == null || endedReminders.isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        emptyView.setText(R.string.no_reminder_found);
                        recyclerView.setVisibility(GONE);

                    } else {
                        emptyView.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);


                       adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, endedReminders, new ReminderListAdapter.ReminderBindListener() {
                           @Override
                           public void onLongClick(RecyclerView.ViewHolder holder, int position) {
                               View view = holder.itemView;
                               if (view != null) {
                                   // Deletes here act on the outer endedReminders list.
                                   showPopupMenu(view, getOuterAdapter().endedReminders, position, adapter);
                               }
                           }

                           @Override
                           public void onClick(RecyclerView.ViewHolder holder, int position) {
                           }
                       });
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }
                    break;
            }
        }


        /**
         * Removes one reminder from storage and cancels its alarm. Here context is the outer
         * adapter's field, not a View member.
         */
        @SuppressLint("StaticFieldLeak")
        public final void removeReminder(final LiveChannelModelforsc reminder) {

            // A null reminder does nothing.
            if (reminder != null) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        // AlarmManager.cancel removes alarms whose PendingIntent matches this one.
                        // The intent matches by Intent.filterEquals, which compares action, data,
                        // type, component and categories but not extras. The request code is the
                        // uid cast to int, so uid 42 gives request code 42.
                        Intent myIntent = new Intent(context, MyIntentService.class);

                        PendingIntent pendingIntent = null;
                        // Android 12 (API 31) and later require an explicit mutability flag on
                        // every PendingIntent, so FLAG_MUTABLE is passed there; older versions get
                        // FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            pendingIntent = PendingIntent.getBroadcast(context, (int) reminder.getUid(), myIntent, PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, (int) reminder.getUid(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        if (pendingIntent != null) {
                            alarmManager.cancel(pendingIntent);
                        }
                        // The toast and alarm cancel sit in onPostExecute, separate from the
                        // database delete in doInBackground.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public Void doInBackground(Void... params) {
                        // Deletes the stored row by the reminder's uid.
                        ReminderDatabase.getInstance(context).deleteById(reminder.getUid());
                        return null;
                    }
                }.execute();
            }


        }

        /**
         * Opens a Delete/Close menu for one row. list, position and adapter are captured for the
         * delete action, with position as the row index when the menu opened. The popup is shown
         * with the anchor's half width as the x offset and minus its height as the y offset, so a
         * 400x120 row gives (200, -120). That puts the popup's top level with the row's top,
         * starting halfway across it.
         */
        public final void showPopupMenu(View longPressedView, final List<LiveChannelModelforsc> list,
                                   final int position, final ReminderListAdapter adapter) {

            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            // The popup layout is inflated without a parent because PopupWindow supplies its own
            // container.
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = li.inflate(R.layout.layout_popup, null);
            RecyclerView recyclerView = v.findViewById(R.id.recycler_popup);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            final int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
            // Width comes from the popup_dialog_width dimension and height wraps the entries. The
            // final true makes the popup focusable, so remote or key navigation can move through
            // its entries.
            popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            List<String> menuItems = new ArrayList<>();
            menuItems.add(context.getString(R.string.str_delete));
            menuItems.add(context.getString(R.string.popup_close));
            recyclerView.setAdapter(new PopupListAdapter(context, menuItems, new PopupListAdapter.PopupItemClickListener() {
                @Override
                public void onItemClick(PopupListAdapter.PopupViewHolder holder, int pos) {
                    String selectedItem = menuItems.get(pos);
                    // The choice is matched by label text. Delete leads to the confirm dialog;
                    // Close, or any other entry, just dismisses the popup.
                    if (selectedItem.equals(context.getString(R.string.str_delete))) {
                        // An empty item name is passed to the confirm dialog.
                        deleteItemFor("", list, position, adapter);
                    }
                    popupWindow.dismiss();
                }
            }));

            // Show the popup menu below the long-pressed item view
            if (popupWindow != null && longPressedView != null)
                popupWindow.showAsDropDown(longPressedView, longPressedView.getWidth() / 2, -longPressedView.getHeight());
        }

        /**
         * Asks for confirmation and only then removes the row. Nothing changes if the dialog is
         * not confirmed.
         */
        public final void deleteItemFor(String itemname, final List<LiveChannelModelforsc> list,
                                   final int position, final ReminderListAdapter adapter) {
            DialogHelper.showConfirmDialog(context, itemname, new DialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // The item is read before removal so removeReminder still receives it after
                    // later rows shift down.
                    LiveChannelModelforsc item = list.get(position);
                    // The list is changed only when an adapter is given; the database delete and
                    // alarm cancel run either way.
                    if (adapter != null) {
                        list.remove(position);
                        // A full refresh redraws every row, because every index after position has
                        // shifted by one.
                        adapter.notifyDataSetChanged();
                    }
                    removeReminder(item);
                    // The outer listener is told right after the background delete is started, so
                    // the owning screen can react to the deletion.
                    if (changeListener != null) changeListener.onDataChanged();
                }
            });
        }

        /**
         * Starts RemainderTVActivity for the row at position in mList. The holder argument is not
         * read.
         */
        public final void playChannel(List<LiveChannelModelforsc> mList, RecyclerView.ViewHolder holder,
                                 int position) {
            LiveChannelModelforsc liveChannelModel = mList.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            // The activity receives the connection details, the group name "all", the media type
            // "live_fullscreen" and the chosen channel model as extras.
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", liveChannelModel);

            context.startActivity(intent);
        }

        /**
         * Gives the anonymous listeners inside this view a named way to reach the enclosing
         * adapter's fields.
         */
        final RecordingMultiAdapter getOuterAdapter() {
            return RecordingMultiAdapter.this;
        }
    }


    /**
     * Used by every section view for resources, services and starting activities; it must be an
     * Activity, because the constructor casts it to one.
     */
    public Context context;
    /**
     * One entry per section on the page; each entry's getViewType picks which section the row
     * shows.
     */
    public ArrayList<BaseFakeModel> items;
    /**
     * Called after each confirmed delete; it may be null.
     */
    public ItemsChangedListener changeListener;
    /**
     * Passed unchanged to the player activity when a current reminder is clicked.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Defaults to 150.
     */
    public int itemHeight = 150;

    /**
     * context must be an Activity, because it is cast to one to read the display size. Each list
     * fills the section of its name.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfo, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> endedReminders, List<LiveChannelModelforsc> futureReminders, List<LiveChannelModelforsc> todayReminders, List<LiveChannelModelforsc> tomorrowReminders, List<LiveChannelModelforsc> currentReminders, Context context, ItemsChangedListener listener) {
        // The arguments arrive in the order ended, future, today, tomorrow, current, which differs
        // from the field declaration order, so callers must match that order.
        this.connectionInfo = connectionInfo;
        this.items = items;
        this.endedReminders = endedReminders;
        this.futureReminders = futureReminders;
        this.todayReminders = todayReminders;
        this.tomorrowReminders = tomorrowReminders;
        this.currentReminders = currentReminders;
        this.context = context;
        this.changeListener = listener;
        // The display metrics give the full screen width and height in pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * One page row per entry in items; a null items list would fail here.
     */
    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    /**
     * The view type comes straight from the entry, and onCreateViewHolder passes it to
     * ReminderItemView to pick the section.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "getItemViewType:qqq " + items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa " + position);
        return items.get(position).getViewType();
    }

    /**
     * Content is filled once in the ReminderItemView constructor, so this method only logs; no
     * branch here handles the section types 99 to 103.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
        Log.e(TAG, "onBindViewHolder: listPosition" + listPosition);
        switch (holder.getItemViewType()) {
            case 333:
                break;
        }

    }
    /**
     * Returns currentReminders as a raw List; section 99 reads its data through this helper rather
     * than the field.
     */
    public static List getCurrentList(RecordingMultiAdapter adapter) {
        return adapter.currentReminders;
    }

    /**
     * Each holder gets a freshly built section view whose content reflects the lists as they are
     * at creation time.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewWrapper<>(new ReminderItemView(this,context, viewType));
    }

    /**
     * Lets the owner of this adapter learn that a reminder was deleted from one of the sections.
     */
    public interface ItemsChangedListener {
        void onDataChanged();
    }

}
