/*
 * Binds a list of videos to cards in a RecyclerView and adds multi-select on top of
 * SelectableAdapter. Each bind fills in the thumbnail, the like, comment and share counts, the
 * description and the posting time from the video at the holder's current adapter position. It
 * also sets the checkbox from the select-all flag or from per-item selection. Each holder wires
 * its checkbox to setSelected. Its card either toggles that checkbox while selection mode is on,
 * or passes the video to the click callback. The list is held by reference, so changes to it
 * appear only after the adapter is notified.
 */
package app.videolist.inject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.SelectableAdapter;
import app.dorneno.tracker.data.repository.AppUtils;
import app.dorneno.tracker.R;
import app.dorneno.tracker.domain.model.Selector;
import app.dorneno.tracker.domain.model.Stats;
import app.dorneno.tracker.domain.model.Video;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, not copied; the item count, binding and getSelectors all read this same list.
     */
    public final List<Video> videos;
    /**
     * Called with the tapped video only when selection mode is off.
     */
    public final Function1<Video, Unit> onItemClick;

    public VideoListAdapter(List<Video> videos, Function1<? super Video, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.videos = videos;
        this.onItemClick = (Function1<Video, Unit>) itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new VideoViewHolder(AppUtils.inflateView(parent, R.layout.item_video));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(videoHolder, "holder");
        View itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        CardView rootContainer = (CardView) itemView.findViewById(R.id.rootContainer);
        Intrinsics.checkExpressionValueIsNotNull(rootContainer, "holder.itemView.rootContainer");
        animateVisibility(this, rootContainer, 40.0f, null, null, 12, null);
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        CheckBox cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
        Intrinsics.checkExpressionValueIsNotNull(cbSelect, "itemView.cbSelect");
        // setChecked fires the holder's checked-change listener when the state changes. Binding a
        // row while all items are selected therefore also records that row as selected through
        // setSelected.
        cbSelect.setChecked(this.allSelected || isSelected(this.videos.get(videoHolder.getAdapterPosition())));
        // Reads by adapter position rather than the position argument, which is the same index the
        // holder's listeners use.
        Video video = this.videos.get(videoHolder.getAdapterPosition());
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imgThumbnail);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.imgThumbnail");
        AppUtils.loadImage(imageView, video.getCover());
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView likeView = (TextView) itemView.findViewById(R.id.tvLike);
        Intrinsics.checkExpressionValueIsNotNull(likeView, "itemView.tvLike");
        Stats stats = video.getStats();
        // A video without stats, or with a missing count, leaves the text null, so the view shows
        // nothing rather than zero.
        Integer diggCount = stats != null ? stats.getDiggCount() : null;
        likeView.setText(diggCount != null ? AppUtils.formatCount(diggCount) : null);
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView commentView = (TextView) itemView.findViewById(R.id.tvComment);
        Intrinsics.checkExpressionValueIsNotNull(commentView, "itemView.tvComment");
        Integer commentCount = stats != null ? stats.getCommentCount() : null;
        commentView.setText(commentCount != null ? AppUtils.formatCount(commentCount) : null);
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView shareView = (TextView) itemView.findViewById(R.id.tvShare);
        Intrinsics.checkExpressionValueIsNotNull(shareView, "itemView.tvShare");
        Integer shareCount = stats != null ? stats.getShareCount() : null;
        shareView.setText(shareCount != null ? AppUtils.formatCount(shareCount) : null);
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView descriptionView = (TextView) itemView.findViewById(R.id.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "itemView.tvDescription");
        descriptionView.setText(video.getDesc());
        itemView = videoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView createTimeView = (TextView) itemView.findViewById(R.id.tvCreateTime);
        Intrinsics.checkExpressionValueIsNotNull(createTimeView, "itemView.tvCreateTime");
        Long createTime = video.getCreateTime();
        // A null createTime is formatted as the text "null", giving "Posted at null"; otherwise
        // formatTimestamp turns the timestamp into text.
        String postedAt = String.format("Posted at %s", createTime != null ? AppUtils.formatTimestamp(createTime.longValue()) : null);
        Intrinsics.checkNotNullExpressionValue(postedAt, "java.lang.String.format(format, *args)");
        createTimeView.setText(postedAt);
    }

    @Override
    public List<Selector> getSelectors() {
        // Returns the video list itself under the Selector element type, with no copy or
        // per-element conversion, so callers see the same objects that binding and the listeners
        // pass to isSelected and setSelected.
        return (List<Selector>) (List) this.videos;

    }

    /**
     * Listeners are attached once per holder at creation and look up the video by the holder's
     * adapter position when the event fires. A recycled holder therefore acts on whatever item it
     * is currently bound to.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ((CheckBox) this.itemView.findViewById(R.id.cbSelect)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VideoListAdapter.this.setSelected(VideoListAdapter.this.videos.get(VideoViewHolder.this.getAdapterPosition()), isChecked);
                }
            });
            ((CardView) this.itemView.findViewById(R.id.rootContainer)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // In selection mode a card tap goes through the checkbox instead of opening
                    // the video. performClick toggles the checkbox, which fires the checked-change
                    // listener and updates the selection.
                    if (VideoListAdapter.this.selectionMode) {
                        ((CheckBox) VideoViewHolder.this.itemView.findViewById(R.id.cbSelect)).performClick();
                        return;
                    }
                    VideoListAdapter.this.onItemClick.invoke(VideoListAdapter.this.videos.get(VideoViewHolder.this.getAdapterPosition()));
                }
            });
        }
    }
}
