/*
 * Shows a panel of downloadable audio items in a four-column grid and lets the user download, play
 * and stop them. The playlist comes from a BackgroundMusicPresenter. Each SongItem keeps its own
 * state, so a rebound view holder redraws from the item rather than from itself. Taps and download
 * callbacks both change a tile through setState. The playingHolder field marks the tile shown as
 * playing, and showPanel clears it when RoomMusicManager reports that this panel's music is not
 * what is playing.
 */
package app.room.panel;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.io.File;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.ui.binding.RoomAtmosphereBinding;
import app.ui.binding.RoomAtmosphereItemBinding;

import app.manager.LantaRenManager;
import app.manager.RoomMusicManager;

import app.util3.FileUtils;
import app.util3.DownloadUtil;
import app.util3.StoragePaths;
import app.util3.UriUtils;

import app.contract2.PlaylistContract;

import app.model3.RefreshPanelEvent;
import app.model3.ClosePanelEvent;

import app.lantaren.presenter.BackgroundMusicPresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomResourceFragment extends BasePageFragment<RoomActivity, RoomAtmosphereBinding> {

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    /**
     * Back navigation is offered only when LantaRenManager reports the current user as room owner.
     */
    @Override
    public boolean canGoBack() {
        return LantaRenManager.getInstance().isRoomOwner();
    }

    /**
     * Subscribes to the event bus, creates the presenter, hooks the seek bar to it and attaches an
     * adapter over the presenter's playlist.
     */
    @Override
    public void onBackClicked() {

        // Until this registration runs, neither @Subscribe handler below receives events.
        registerEventBus();

        player = new BackgroundMusicPresenter();

        viewHolder.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is forwarded to player.selectIndex, including changes from
                // setProgress in showPanel, where fromUser is false.
                player.selectIndex(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The adapter reads this list directly, so each item's state field survives rebinding.
        items = player.getPlaylist();
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ItemAdapter();
        viewHolder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPanel() {
        super.showPanel();
        // Sets the seek bar to the playlist volume; Android calls onProgressChanged when the value
        // changes, so this also reaches player.selectIndex.
        viewHolder.volumeSeekBar.setProgress(RoomMusicManager.getInstance().getPlaylist().getVolume());

        // Reset the playing item unless background music from this panel is playing
        if (RoomMusicManager.getInstance().getPlayState() != 2 ||
            RoomMusicManager.getInstance().getSourceType() != 1001) {
            // Reached when the play state is not 2 or the source type is not 1001. setState writes
            // READY into the tile's SongItem as well as redrawing it, so a later rebind keeps the
            // reset.
            if (playingHolder != null) {
                playingHolder.setState(RoomResourceFragment.STATE_READY);
            }
            playingHolder = null;
        }
    }

    @Override
    public RoomAtmosphereBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomAtmosphereBinding.inflate(inflater, container, false);
    }



    // data
    public static final short STATE_IDLE = 0;
    /**
     * These values are compared with the int SongItem.state in the switches below; a tap on an
     * IDLE tile starts a download, and only READY and PLAYING tiles play or stop.
     */
    public static final short STATE_DOWNLOADING = 1;
    public static final short STATE_READY = 2;
    public static final short STATE_PLAYING = 3;

    /**
     * Holds one tile's title, download URL, icon resource and current state; state is written by
     * setState and read back on each bind.
     */
    public static class SongItem {
        public String title;
        public String url;
        public int iconRes;
        public int state;
    }

    private PlaylistContract.Player player;

    private List<SongItem> items;
    private ItemAdapter adapter;
    /**
     * The tile most recently put into PLAYING by a tap; a READY tap on another tile resets this
     * one first.
     */
    private AtmosphereViewHolder playingHolder;

    /**
     * Delivered on the main thread, so showPanel can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPanelEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        // ClosePanelEvent hides the panel through onDismiss.
        onDismiss();
    }

    public class ItemAdapter extends RecyclerView.Adapter<app.adapter.ItemViewHolder> {

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so the grid can be laid out before onBackClicked loads
            // the playlist.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull app.adapter.ItemViewHolder holder, int position) {
            // The position is passed as the index, which the holder keeps to tell tiles apart when
            // switching playback.
            holder.bindItem(items.get(position), position);
        }

        @NonNull
        @Override
        public app.adapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is an AtmosphereViewHolder, so bindItem reaches the override below.
            return new AtmosphereViewHolder(RoomAtmosphereItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class AtmosphereViewHolder extends app.adapter.ItemViewHolder<SongItem, RoomAtmosphereItemBinding> {

        private SongItem item;
        /**
         * The adapter position at the last bind; it is compared with playingHolder.position to
         * detect that a different tile was playing.
         */
        public int position;
        private RoomAtmosphereItemBinding contentHolder;

        public AtmosphereViewHolder(RoomAtmosphereItemBinding item) {
            super(item);
            contentHolder = item;
        }

        /**
         * Redraws the tile from the SongItem and installs a click listener whose action depends on
         * the item's state at click time.
         */
        @Override
        public void bindItem(SongItem item, int index) {
            this.item = item;
            this.position = index;

            contentHolder.titleView.setText(item.title);
            contentHolder.iconView.setImageResource(item.iconRes);

            setState(item.state);

            contentHolder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item.state is read at tap time, so changes made by download callbacks after
                    // binding are honoured.
                    switch (item.state) {
                        case RoomResourceFragment.STATE_IDLE:
                            // Saves into the atmosphere directory under the name
                            // UriUtils.getNameFromPath gives for the URL; the play branch rebuilds
                            // the same path, so both must derive the name the same way.
                            DownloadUtil.getInstance().startDownload(item.url,
                                new File(StoragePaths.getAtmosphereDir()),
                                UriUtils.getNameFromPath(item.url),
                                new DownloadListener1() {
                                    @Override
                                    public void taskStart(@NonNull DownloadTask task,
                                                          @NonNull Listener1Assist.Listener1Model model) {
                                        setState(STATE_DOWNLOADING);
                                    }

                                    @Override
                                    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                                    }

                                    @Override
                                    public void connected(@NonNull DownloadTask task,
                                                          int blockCount,
                                                          long currentOffset,
                                                          long totalLength) {
                                    }

                                    @Override
                                    public void progress(@NonNull DownloadTask task,
                                                         long currentOffset,
                                                         long totalLength) {
                                        // Example: 512 of 1024 bytes gives 50; 1023 of 1024 gives
                                        // 99.9, truncated to 99, so only a complete transfer
                                        // reaches 100. A zero totalLength gives NaN or infinity,
                                        // and neither casts to 100.
                                        int percent = (int) (((double) currentOffset / totalLength) * 100);
                                        if (percent == 100) {
                                            setState(STATE_READY);
                                        }
                                    }

                                    @Override
                                    public void taskEnd(@NonNull DownloadTask task,
                                                        @NonNull EndCause cause,
                                                        @Nullable Exception realCause,
                                                        @NonNull Listener1Assist.Listener1Model model) {
                                        // SAME_TASK_BUSY counts as success and marks the tile
                                        // ready. Any other non-completed cause shows a toast with
                                        // the cause name, returns the tile to IDLE so a tap
                                        // retries, and deletes the partial file.
                                        if (cause != EndCause.COMPLETED && cause != EndCause.SAME_TASK_BUSY) {
                                            ToastUtils.show("下载失败，请重试:" + cause.name());
                                            setState(STATE_IDLE);
                                            FileUtils.deleteFile(task.getFile());
                                        } else {
                                            setState(STATE_READY);
                                        }
                                    }
                                });
                            break;
                        case RoomResourceFragment.STATE_DOWNLOADING:
                            // Taps during a download do nothing, so the tile cannot start a second
                            // download of the same item.
                            break;
                        case RoomResourceFragment.STATE_READY:
                            // Tapping a second tile moves the one previously marked playing back
                            // to READY.
                            if (playingHolder != null && playingHolder.position != index) {
                                playingHolder.setState(STATE_READY);
                                playingHolder = null;
                            }
                            setState(STATE_PLAYING);
                            // Recorded before setSource, whose path is built from
                            // playingHolder.item, which at this point is this tile's item.
                            playingHolder = AtmosphereViewHolder.this;

                            player.setSource(StoragePaths.getAtmosphereDir() + "/" +
                                    UriUtils.getNameFromPath(playingHolder.item.url),
                                item.title);
                            break;
                        case RoomResourceFragment.STATE_PLAYING:
                            // Stops playback and returns the tile to READY; playingHolder still
                            // refers to this tile afterwards.
                            setState(STATE_READY);
                            player.stop();
                            break;
                    }
                }
            });
        }

        /**
         * Stores the state in the SongItem first, then sets the mask, download animation, state
         * icon and selection marker. A value outside the four constants only stores the state and
         * leaves the views as they were.
         */
        public void setState(int state) {
            item.state = state;
            switch (state) {
                case STATE_IDLE:
                    contentHolder.musicStateView.setVisibility(View.VISIBLE);
                    contentHolder.musicStateView.setImageResource(R.mipmap.ic_atmosphere_download);
                    // The download animation is cancelled before it is hidden, for a tile leaving
                    // DOWNLOADING.
                    contentHolder.downloadStateView.cancelAnimation();
                    contentHolder.downloadStateView.setVisibility(View.INVISIBLE);
                    contentHolder.maskView.setVisibility(View.VISIBLE);
                    contentHolder.selectStateView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_DOWNLOADING:
                    contentHolder.maskView.setVisibility(View.VISIBLE);
                    contentHolder.downloadStateView.playAnimation();
                    contentHolder.downloadStateView.setVisibility(View.VISIBLE);
                    contentHolder.musicStateView.setVisibility(View.INVISIBLE);
                    contentHolder.selectStateView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_READY:
                    // READY is the only state that hides the mask.
                    contentHolder.maskView.setVisibility(View.INVISIBLE);
                    contentHolder.downloadStateView.cancelAnimation();
                    contentHolder.downloadStateView.setVisibility(View.INVISIBLE);
                    contentHolder.musicStateView.setVisibility(View.INVISIBLE);
                    contentHolder.selectStateView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_PLAYING:
                    // PLAYING shows the pause icon and the selection marker over the masked tile.
                    contentHolder.musicStateView.setVisibility(View.VISIBLE);
                    contentHolder.musicStateView.setImageResource(R.mipmap.ic_pause);
                    contentHolder.downloadStateView.cancelAnimation();
                    contentHolder.downloadStateView.setVisibility(View.INVISIBLE);
                    contentHolder.selectStateView.setVisibility(View.VISIBLE);
                    contentHolder.maskView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
