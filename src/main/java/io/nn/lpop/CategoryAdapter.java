/*
 * Shows categories of live channels, VOD or series as cards with a name, an item count and an
 * archive badge, and hands clicks and long clicks to a listener along with the holder and its
 * position. onCreateViewHolder inflates each card once, and onBindViewHolder fills it from the
 * model at that position. The first category named "All" that gets bound also takes focus.
 * setCorrectNumber counts the episodes of the stored series-info model that belong to a given
 * season and writes that count into a text view.
 */
package io.nn.lpop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public CategoryClickListener listener;
    /**
     * Held by reference, not copied: getItemCount reads its size and every bind indexes it, so
     * callers must notify the adapter after changing it.
     */
    public List<BaseModel> items;
    public LayoutInflater inflater;
    /**
     * Read only by setCorrectNumber, which casts it to SeriesInfoModel; any other subclass throws
     * there and is caught.
     */
    public BaseModel seriesInfoModel;
    public SimpleDateFormat dateFormat;
    public boolean parentalControl;

    public static final String TAG = "CategoryAdapter";
    public static final float SCALE_NORMAL = 1.0f;
    public static final float SCALE_FOCUSED = 1.07f;

    /**
     * Both callbacks get the position captured when the row was bound, not a value looked up at
     * click time.
     */
    public interface CategoryClickListener {
        void onItemClick(CategoryViewHolder holder, int position, View view);
        void onItemLongClick(CategoryViewHolder holder, int position);
    }

    /**
     * The inflater is created once here and reused for every card in onCreateViewHolder.
     */
    public CategoryAdapter(Context context, List<BaseModel> list, boolean app_parental_control, CategoryClickListener listener, BaseModel series_info_model) {
        this.context = context;
        this.items = list;
        this.listener = listener;
        this.seriesInfoModel = series_info_model;
        this.parentalControl = app_parental_control;
        this.inflater = LayoutInflater.from(context);
    }
    // The "All" category takes focus only the first time it is bound.
    public boolean focusPending =  true;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the card to RecyclerView, which adds holder views itself.
        View view = inflater.inflate(R.layout.cardview_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates CategoryViewHolder, so other holder types are never
        // bound here.
        if (holder instanceof CategoryViewHolder) {
            final BaseModel model = items.get(position);
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            boolean archive = false;
            if (model instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) items.get(position);
                // The match ignores case, so "ALL" or "all" also count. Since the flag is shared
                // by all three model types, after any "All" row takes focus no later row does,
                // e.g. in [All, Movies] only the first bind of position 0 focuses. A null category
                // name throws here.
                if (channelModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    viewHolder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(viewHolder).setText(channelModel.getCategory_name());
                // Appending "" makes the count a string, so setText takes a CharSequence instead
                // of treating the int as a resource id; a count of 42 shows "42".
                CategoryViewHolder.getItemSize(viewHolder).setText(channelModel.getChannel_count_per_group()+"");
                channelModel.isParental_control();
                // For models of any other type, archive stays false and the badge is hidden.
                archive = channelModel.isArchive();
            } else if (model instanceof VodModel) {
                VodModel vodModel = (VodModel) items.get(position);
                if (vodModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    viewHolder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(viewHolder).setText(vodModel.getCategory_name());
                CategoryViewHolder.getItemSize(viewHolder).setText(vodModel.getChannel_count_per_group()+"");
                vodModel.isParental_control();
                archive = vodModel.isArchive();
            } else if (model instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) items.get(position);
                if (seriesModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    viewHolder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(viewHolder).setText(seriesModel.getCategory_name());
                CategoryViewHolder.getItemSize(viewHolder).setText(seriesModel.getChannel_count_per_group()+"");
                seriesModel.isParental_control();
                archive = seriesModel.isArchive();
            }
            // Badge visibility is set on every bind, so a recycled holder keeps no earlier row's
            // badge.
            if (archive) {
                CategoryViewHolder.getArchiveFrame(viewHolder).setVisibility(View.VISIBLE);
                CategoryViewHolder.getArchiveIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                CategoryViewHolder.getArchiveFrame(viewHolder).setVisibility(View.GONE);
                CategoryViewHolder.getArchiveIcon(viewHolder).setVisibility(View.GONE);
            }
            // Both listeners are set again on every bind, replacing those from the row this
            // recycled holder showed before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // With no listener, clicks are ignored.
                    if (listener != null) {
                        listener.onItemClick(viewHolder, position,viewHolder.itemView);
                    }
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long clicks are consumed (true) only when a listener exists and the item is
                    // not SeriesInfoModel.Seasons. A Seasons item always returns false with no
                    // callback, so the view goes on with its default long-click handling.
                    if (model instanceof LiveChannelModel) {
                        if (listener != null) {
                            listener.onItemLongClick(viewHolder,position);
                            return true;
                        }
                    } else if (model instanceof SeriesInfoModel.Seasons) {
                        return false;
                    } else {
                        if (listener != null) {
                            listener.onItemLongClick(viewHolder,position);
                            return true;
                        }
                    }
                    // Reached only when the listener is null.
                    return false;
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void setCorrectNumber(TextView text_category_item_size, SeriesInfoModel.Seasons model, BaseModel vodInfoModelOrSeriesInfoModel, int position, View itemView) {
        try {
            if (this.seriesInfoModel != null) {
                Log.e(TAG, "setcorrectnumber: series_info_model is not null");
                int correct_number = 0;
                ArrayList<SeriesInfoModel.Episodes> episodesList = ((SeriesInfoModel) seriesInfoModel).getEpisodesList();
                Log.e(TAG, "setcorrectnumber: episodeList:" + episodesList.size());
                for (int i = 0; i < episodesList.size(); i++) {
                    if (episodesList.get(i).getSeason().equals(model.getSeason_number())) {
                        Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + i);
                        correct_number ++;
                    }
                }
                Log.e(TAG, "setcorrectnumber: dsdsdsd:" + correct_number);
                text_category_item_size.setText(correct_number + "");
                return;
            }
            Log.e(TAG, "setcorrectnumber: series_info_model is null");
        } catch (Exception ex) {
            Log.e(TAG, "setcorrectnumber: catch:" + ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each child view is looked up once per holder instead of on every bind. findViewById returns
     * null when the layout lacks an id, so these final fields can still be null.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView categoryName;
        public final TextView itemSize;
        public final ImageView parentLock;
        public final ImageView parentUnlock;
        public final ImageView archiveIcon;
        public final FrameLayout parentLockFrame;
        public final FrameLayout archiveFrame;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.categoryName = itemView.findViewById(R.id.text_category_name);
            this.itemSize = itemView.findViewById(R.id.text_category_item_size);
            this.parentLock = itemView.findViewById(R.id.iv_parent_lock);
            this.parentUnlock = itemView.findViewById(R.id.iv_parent_unlock);
            this.archiveIcon = itemView.findViewById(R.id.iv_archive);
            this.parentLockFrame = itemView.findViewById(R.id.frame_parent_lock);
            this.archiveFrame = itemView.findViewById(R.id.frame_archive);
        }

        /**
         * The static getters return the holder's fields directly; onBindViewHolder goes through
         * them.
         */
        public static AppCompatTextView getCategoryName(CategoryViewHolder vh) {
            return vh.categoryName;
        }

        public static ImageView getArchiveIcon(CategoryViewHolder vh) {
            return vh.archiveIcon;
        }

        public static FrameLayout getArchiveFrame(CategoryViewHolder vh) {
            return vh.archiveFrame;
        }

        public static TextView getItemSize(CategoryViewHolder vh) {
            return vh.itemSize;
        }
    }
}
