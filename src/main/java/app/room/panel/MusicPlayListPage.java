/*
 * Room music panel that lists the playlist in a RecyclerView and shows the play state, play mode,
 * playback position and volume, passing button and row clicks to a MusicPlayPresenter. The
 * presenter is built with this page as its SongPlayerView, and those view methods store songs,
 * playingIndex and playMode, then redraw. onBackClicked must run first, because it creates the
 * adapter and presenter that refresh, showPlaylist and every click handler use. Event bus events
 * open the panel (AppMusicEvent), close it (MusicActionEvent) and lock the volume bar
 * (SeekBarLockEvent).
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.telvavan.yindui.lantaren.activity.LocalMusicActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.RoomMusicManager;

import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.RoomPlayListBinding;

import app.util3.TimeUtils;
import app.util3.AppUtils;

import app.contract2.SongPlayerContract;

import app.model3.AppMusicEvent;
import app.model3.MusicActionEvent;
import app.model3.SeekBarLockEvent;

import app.lantaren.presenter.MusicPlayPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import android.text.style.AbsoluteSizeSpan;

import org.greenrobot.eventbus.ThreadMode;

import app.util3.ClickUtils;
import app.util3.ScreenUtils;

public class MusicPlayListPage extends BasePageFragment<RoomActivity, RoomPlayListBinding> implements SongPlayerContract.SongPlayerView,
        Consumer<View> {
    /**
     * Replaced whole by showPlaylist and read by the adapter, whose item count treats null as an
     * empty list.
     */
    private List<SongInfo> songs = new ArrayList<>();
    private SongAdapter    songAdapter;
    /**
     * Set from SeekBarLockEvent; while true the volume bar is disabled, but the playback bar stays
     * usable.
     */
    private boolean        seekBarLocked;

    /**
     * Row index that gets the playing animation; -1 matches no row, so every row shows its number.
     * For example, 2 puts the animation on the third row.
     */
    private int playingIndex = -1;
    /**
     * refresh maps 0 to the circle icon, 1 to random and any other value to loop, so the default 2
     * shows loop.
     */
    private int playMode     = 2;

    private SongPlayerContract.SongPlayerPresenter presenter;

    @Override
    public void showPlayState(int mode, int songIndex) {
        playMode = mode;
        playingIndex = songIndex;

        refresh();
    }

    @Override
    public void showPaused() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showPlaylist(List<SongInfo> songs) {
        // The given list is kept as is, not copied, and notifyDataSetChanged redraws every row;
        // songAdapter must already exist, so this relies on onBackClicked having run.
        this.songs = songs;
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyPlaylist() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        songAdapter = new SongAdapter();
        TryLinearLayoutManager layoutManager = new TryLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        viewHolder.rvPlayList.setLayoutManager(layoutManager);
        viewHolder.rvPlayList.setAdapter(songAdapter);

        presenter = new MusicPlayPresenter(this);
        viewHolder.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so the volume is written on every change, including the
                // setProgress call in showPanel, not only on user drags.
                RoomMusicManager.getInstance().getPlaylist().setVolume(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        viewHolder.sbPlayback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in seconds because showProgress divides milliseconds by 1000; it is
                // scaled back to ms for formatting. For example, 75 becomes 75000 and shows 01:15.
                viewHolder.tvTime.setText(TimeUtils.formatTime(progress * 1000, "mm:ss"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held, the bar swaps in the drag-state progress and thumb
                // drawables; onStopTrackingTouch puts the normal ones back.
                viewHolder.sbPlayback.setProgressDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.progress_e02020_666666));
                viewHolder.sbPlayback.setThumb(getActivity().getResources()
                        .getDrawable(R.drawable.thumb_e02020_24));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewHolder.sbPlayback.setProgressDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.progress_ffcc45_666666));
                viewHolder.sbPlayback.setThumb(getActivity().getResources()
                        .getDrawable(R.drawable.thumb_fffff_10));

                // The seek happens only on release, so dragging does not seek at every step;
                // seconds are turned back into milliseconds.
                presenter.seekPosition(seekBar.getProgress() * 1000);
            }
        });
        viewHolder.ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setPlaybackMode(presenter.getPlaybackMode());
            }
        });

        // All these views share accept, which picks the action by view id.
        ClickUtils.clicks(viewHolder.slicePlayListBottom, this);
        ClickUtils.clicks(viewHolder.tvTrash, this);
        ClickUtils.clicks(viewHolder.ivAdd, this);
        ClickUtils.clicks(viewHolder.ivLast, this);
        ClickUtils.clicks(viewHolder.ivPlay, this);
        ClickUtils.clicks(viewHolder.ivNext, this);
        ClickUtils.clicks(viewHolder.switchPlay, this);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // presenter stays null until onBackClicked runs, so the check lets unregistering happen
        // before setup; the cast reaches unregisterBus on the concrete class built there.
        if (presenter != null) ((MusicPlayPresenter) presenter).unregisterBus();
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void showPanel() {
        super.showPanel();
        // Reads the music volume into the volume bar each time the panel opens. This triggers
        // the listener above when the value differs.
        viewHolder.sbVolume.setProgress(RoomMusicManager.getInstance().getPlaylist().getVolume());
    }

    @Override
    public void showPlayerLoading() {
    }

    @Override
    public void showPlaying() {
    }

    @Override
    public void showProgress(long duration, long position) {
        // The bar works in whole seconds, and integer division drops the remainder: a duration of
        // 215400 ms gives a max of 215, and a position of 61999 ms gives progress 61.
        viewHolder.sbPlayback.setMax((int) (duration / 1000));
        viewHolder.sbPlayback.setProgress((int) (position / 1000));

        // A position of zero or less shows the fixed start string instead of a formatted time.
        if (position <= 0) {
            viewHolder.tvTime.setText(AppUtils.getStringById(R.string.text_time_start));
        } else {
            viewHolder.tvTime.setText(TimeUtils.formatTime(position, "mm:ss"));
        }
        viewHolder.tvTimeEnd.setText(TimeUtils.formatTime(duration, "mm:ss"));
    }

    private void refresh() {
        // The pause icon and the checked switch need play state 2 and source type 1002 together;
        // state 2 with any other source type still shows the play icon.
        if (RoomMusicManager.getInstance().getPlayState() == 2
                && RoomMusicManager.getInstance().getSourceType() == 1002) {
            viewHolder.ivPlay.setImageResource(R.mipmap.ic_pause);
            viewHolder.switchPlay.setChecked(true);
        } else {
            viewHolder.switchPlay.setChecked(false);
            viewHolder.ivPlay.setImageResource(R.mipmap.ic_play);
        }

        // Mode icon: 0 shows circle, 1 shows random, every other value shows loop.
        if (playMode == 0) {
            viewHolder.ivMode.setImageResource(R.mipmap.ic_circle);
        } else if (playMode == 1) {
            viewHolder.ivMode.setImageResource(R.mipmap.ic_random);
        } else {
            viewHolder.ivMode.setImageResource(R.mipmap.ic_loop);
        }
        // Rows are redrawn so the playing row and its animation follow the new playingIndex.
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // An id that matches none of these cases does nothing.
        switch (view.getId()) {
            case R.id.iv_add:
                //本地音乐
                getActivityHelper().navigate(LocalMusicActivity.class);
                break;
            case R.id.iv_last:
                // prepare() steps back to the previous song in the play order.
                presenter.prepare();
                break;
            case R.id.tv_trash:
                new ConfirmDialog2(getActivity()).setHintRes(R.string.text_clear_play_list).setConfirmCallback(new
                   ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        // Runs only after the user confirms, and calls onSongEnded only when the
                        // playlist has at least one song.
                        if (songs.size() > 0) presenter.onSongEnded();
                    }
                }).show();
                break;
            case R.id.iv_play:
                // The play button pauses when the state is 2 and resumes otherwise; unlike
                // refresh, it does not check the source type.
                if (RoomMusicManager.getInstance().getPlayState() == 2) {
                    presenter.pause();
                } else {
                    presenter.resume();
                }
                break;
            case R.id.iv_next:
                presenter.next();
                break;
            case R.id.switch_play:
                // The switch calls stop rather than pause when the state is 2, and resume
                // otherwise.
                if (RoomMusicManager.getInstance().getPlayState() == 2) {
                    presenter.stop();
                } else {
                    presenter.resume();
                }
                break;
        }
    }

    @Override
    public RoomPlayListBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomPlayListBinding.inflate(inflater, parent, false);
    }

    // 事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppMusicEvent event) {
        // Any AppMusicEvent opens the panel, whatever it carries.
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicActionEvent event) {
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SeekBarLockEvent lockEvent) {
        // Only the volume bar is locked; the flag is kept in seekBarLocked as well.
        seekBarLocked = lockEvent.flag;
        viewHolder.sbVolume.setEnabled(!seekBarLocked);
    }

    /**
     * Reads the page's songs and playingIndex fields directly, so changing them and notifying is
     * enough to redraw.
     */
    public class SongAdapter extends RecyclerView.Adapter<SongViewHolder> {

        @Override
        public int getItemCount() {
            return songs == null ? 0 : songs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
            // The row counts as playing when its position equals playingIndex; the last argument
            // is the same for every row.
            holder.bind(position, songs.get(position), playingIndex == position,
                    RoomMusicManager.getInstance().getPlayState() == 2);
        }

        @NonNull
        @Override
        public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = getActivity().getLayoutInflater()
                    .inflate(R.layout.item_play_list, parent, false);
            return new SongViewHolder(itemView);
        }
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView            deleteButton;
        public LottieAnimationView  playingAnim;
        public TextView             nameText;
        public TextView             numberText;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.id_tv_number);
            nameText = (TextView) itemView.findViewById(R.id.id_tv_name);
            playingAnim = (LottieAnimationView) itemView.findViewById(R.id.id_anim_play);
            deleteButton = (ImageView) itemView.findViewById(R.id.id_iv_delete);
        }

        /**
         * The playing row hides its number and shows the animation; other rows show a 1-based
         * number, so position 0 shows "1".
         */
        public void bind(int position, SongInfo songInfo, boolean isPlaying, boolean isAnimaing) {
            if (isPlaying) {
                this.numberText.setVisibility(View.GONE);
                this.playingAnim.setVisibility(View.VISIBLE);
            } else {
                this.numberText.setVisibility(View.VISIBLE);
                this.playingAnim.setVisibility(View.GONE);
                this.numberText.setText(position + 1 + "");
            }
            nameText.setSelected(isPlaying);

            // The name is bold and " - singer" is 12dp. The span ends at name length + singer
            // length + 3, the 3 being " - ": for name "Ab" and singer "Cd", the text "Ab - Cd"
            // gets bold over 0..2 and the size over 2..7.
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append(songInfo.getName());
            span.append(" - " + songInfo.getSinger());
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, songInfo.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(12)), songInfo.getName().length(), songInfo.getName()
                    .length() + songInfo.getSinger().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(span);
            // The delete icon passes this row's song to presenter.addToQueue.
            ClickUtils.clicks(deleteButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    presenter.addToQueue(songInfo);
                }
            });
            // Tapping anywhere on the row selects its song through the presenter.
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    presenter.selectSong(songInfo);
                }
            });
        }
    }
}
