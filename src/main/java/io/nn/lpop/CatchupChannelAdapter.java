/*
 * Binds a list of channels, each paired with its programme guide, into catchup cards that show the
 * channel icon, name and number, plus the programme now airing with a time range and a progress
 * bar. Each bind searches the guide in a BackgroundTask and fills the programme views afterwards
 * in onPostExecute. One date formatter, set up once in the constructor, is shared by all rows.
 * Taps on a card go to the listener with the holder and the position from that bind.
 */
package io.nn.lpop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.big.purple.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CatchupChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<LiveChannelWithEpgModel> channels;
    public Context context;
    public OnChannelClickListener listener;
    public LayoutInflater inflater;
    /**
     * Formats programme start and end times for every row, in the time zone set in the
     * constructor.
     */
    public SimpleDateFormat dateFormat;

    public interface OnChannelClickListener {
        /**
         * Receives the bound holder and the adapter position captured when that row was bound.
         */
        void onItemClick(ChannelViewHolder channelViewHolder, int pos);
    }

    public CatchupChannelAdapter(Context context, List<LiveChannelWithEpgModel> channels, OnChannelClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        dateFormat = DateFormatter.createDateFormat(context);
        // Programme times are shown in the time zone id stored in the app preferences, not the
        // device default.
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds the item view to the parent itself.
        View view = inflater.inflate(R.layout.cardview_catchup_channel, parent, false);
        return new ChannelViewHolder(view);


    }


    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");
        // Only ChannelViewHolder rows are filled, and onCreateViewHolder creates only that type.
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            LiveChannelWithEpgModel liveChannelWithEpgModel = channels.get(position);
            LiveChannelModel channel = liveChannelWithEpgModel.getLiveTVModel();
            String imageUrl = channel.getStream_icon();
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            // The same drawable is used while loading and on failure, so a missing or broken icon
            // URL still shows the TV icon.
            options.placeholder(R.drawable.ic_smart_tv_svg);
            options.error(R.drawable.ic_smart_tv_svg);
            Glide.with(context).load(imageUrl)
                    .apply(options)
                    .into(channelViewHolder.mediaImage);
            channelViewHolder.channelName.setText(channel.getName());
            // The number is turned into a string first, so setText shows the value as text.
            channelViewHolder.channelNum.setText(String.valueOf(channel.getNum()));

            // Runs asynchronously, so the programme views keep their previous contents until the
            // task finishes.
            loadCurrentEpg(liveChannelWithEpgModel, channelViewHolder);
            channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(channelViewHolder, position);
                    }
                }
            });
        }
    }

    // Shows the first programme that has not ended yet, or hides the programme views if there is none.
    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentEpg(final LiveChannelWithEpgModel channel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... voids) {
                // With no guide list, currentEpg stays null and onPostExecute hides the programme
                // views.
                if (channel.getEpg_list() != null) {
                    for (int i = 0; i < channel.getEpg_list().size(); i++) {
                        EPGModel epgModel = (EPGModel) channel.getEpg_list().get(i);
                        // Takes the first entry in list order whose end is after now. Its start is
                        // not checked, so a later programme can be picked if nothing is airing.
                        // Example: entries ending 10:00 and 11:00 at 10:30 give the second one.
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            return null;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (null != currentEpg) {
                    holder.showName.setText(currentEpg.getProgramme_title());
                    long start = currentEpg.getStart_time();
                    long end = currentEpg.getEnd_time();
                    // Progress is in milliseconds. Example: 10:00–11:00 at 10:15 gives max
                    // 3,600,000 and progress 900,000, a quarter of the bar.
                    long duration = end - start;
                    long position = System.currentTimeMillis() - start;
                    holder.showTime.setText(String.format("%s - %s", dateFormat.format(currentEpg.getStart_time()), dateFormat.format(currentEpg.getEnd_time())));
                    holder.showProgress.setMax((int) duration);
                    holder.showProgress.setProgress((int) position);
                    holder.showName.setVisibility(View.VISIBLE);
                    holder.showTime.setVisibility(View.VISIBLE);
                    holder.showProgress.setVisibility(View.VISIBLE);
                } else {
                    // Hidden rather than cleared, so recycled rows do not show another channel's
                    // programme.
                    holder.showName.setVisibility(View.GONE);
                    holder.showTime.setVisibility(View.GONE);
                    holder.showProgress.setVisibility(View.GONE);
                }
            }
        }.execute();
    }


    @Override
    public int getItemCount() {
        return channels.size();

    }

    /**
     * Looks up the card's child views once per inflated card, so each bind can reuse them.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        public final TextView channelNum;
        public final TextView showTime;
        public final TextView showName;
        public final ProgressBar showProgress;
        public final ImageView mediaImage;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.media_image);
            channelName = itemView.findViewById(R.id.text_channel_name);
            showName = itemView.findViewById(R.id.text_show_name);
            showTime = itemView.findViewById(R.id.text_show_time);
            channelNum = itemView.findViewById(R.id.text_channel_num);
            showProgress = itemView.findViewById(R.id.progress_show_duration);
        }
    }


}
