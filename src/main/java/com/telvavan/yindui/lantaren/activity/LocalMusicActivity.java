/*
 * Shows the songs found on the device in a list and lets the user add each one to, or remove it
 * from, a set of added songs through a presenter. Nothing loads until storage read access is
 * granted. A refusal closes the screen, while a grant asks the presenter to load songs and to scan
 * the device. The presenter answers through the view callbacks, which fill localSongs (the rows)
 * and addedSongs (the marks) and then redraw the whole list. A row counts as added when some entry
 * in addedSongs has the same path, and the add-all button sends only the rows not yet added.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.contract2.SongListContract;
import app.ui.binding.LocalSongListBinding;
import app.ui.binding.LocalSongItemBinding;
import app.model3.SongHolder;
import app.lantaren.presenter.SongListPresenter;
import span.SizeColorSpan;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LocalMusicActivity extends BaseActivity<LocalSongListBinding> implements SongListContract.SongListView, Consumer<View> {

    private SongListContract.SongListPresenter presenter;
    /**
     * Rows of the list, filled only by showSavedSongs, which appends and never clears.
     */
    public List<SongInfo> localSongs = new ArrayList<>();
    /**
     * Songs already added, matched against rows by path rather than by object. showSongs,
     * showLocalSongs and showSongAdded append to it, and showSongRemoved takes one entry out.
     */
    public List<SongInfo> addedSongs = new ArrayList<>();
    public LocalMusicAdapter adapter;
    /**
     * Row whose name view is marked selected, where -1 means none. A name tap replaces it, so at
     * most one row is selected at a time.
     */
    public int selectedIndex = -1;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public LocalSongListBinding createViewDelegate() {
        return LocalSongListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        viewDelegate.recyclerView.setLayoutManager(manager);
        adapter = new LocalMusicAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);
        // Created before the permission request so the grant callback can reach it through
        // getPresenter.
        presenter = new SongListPresenter(this);
        // Local songs are only loaded once storage access is granted
        CropHelper.CropBuilder.forActivity(this)
                .setPermissions("android.permission.READ_EXTERNAL_STORAGE")
                .build().startCrop(new CropHelper.CropCallbackAdapter() {
                    @Override
                    public void onFailure(Throwable error) {
                        // Without read access there is nothing to list, so the screen is closed.
                        LocalMusicActivity.this.finish();
                    }

                    @Override
                    public void onGranted() {
                        getPresenter().loadSongs();
                        getPresenter().scanLocalSongs(LocalMusicActivity.this);
                    }
                });
        ClickUtils.clicks(viewDelegate.tvAddAll, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_add_all:
                // Collects each row whose path is not yet in addedSongs: rows A, B, C with B added
                // give [A, C]. Each check scans addedSongs, so the cost is rows times added
                // entries, and an empty result is still passed on.
                List<SongInfo> totalAdd = new ArrayList<>();
                for (SongInfo song : localSongs) {
                    int pos = indexOfAdded(song);
                    if (pos < 0) {
                        totalAdd.add(song);
                    }
                }
                getPresenter().addSongs(totalAdd);
                break;
        }
    }

    /**
     * Linear scan by path equality that returns the index of the first match or -1, so an empty
     * addedSongs always gives -1.
     */
    private int indexOfAdded(SongInfo song) {
        int pos = -1;
        for (int i = 0; i < addedSongs.size(); i++) {
            if (song.getPath().equals(addedSongs.get(i).getPath())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void showSongsLoading() {
        viewDelegate.failedView.setVisibility(View.VISIBLE);
        viewDelegate.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideSongsLoading() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showSongsEmpty() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showSongs(List<SongInfo> songs) {
        // Appends rather than replaces, then redraws every row so their added marks follow.
        addedSongs.addAll(songs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSongAdded(SongInfo song) {
        addedSongs.add(song);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLocalSongs(List<SongInfo> songs) {
        addedSongs.addAll(songs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSongRemoved(SongInfo song) {
        // Removes by object equality, not by path. For added rows the adapter binds the addedSongs
        // instance, so removeSong is handed the very object stored here.
        addedSongs.remove(song);
        adapter.notifyDataSetChanged();
        // Announces the removal on the default EventBus, with the removed song wrapped in a
        // SongHolder.
        EventBus.getDefault().post(new SongHolder(song));
    }

    @Override
    public void showSavedSongs(List<SongInfo> songs) {
        // The row count follows localSongs, so only this callback adds rows.
        localSongs.addAll(songs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSongSaved() {

    }

    @Override
    public void showSongError() {

    }

    /**
     * Row count and order follow localSongs, while addedSongs only decides which state each row
     * shows.
     */
    public class LocalMusicAdapter extends RecyclerView.Adapter<LocalMusicViewHolder> {

        @Override
        public int getItemCount() {
            return localSongs.size();
        }

        @Override
        @NonNull
        public LocalMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocalMusicViewHolder(LocalSongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocalMusicViewHolder holder, int position) {
            SongInfo song = localSongs.get(position);
            // For an added row the addedSongs entry is bound instead of the local one, so the
            // remove click acts on the stored instance.
            int pos = findAddedIndex(LocalMusicActivity.this, song);
            if (pos >= 0) {
                holder.bindSong(position, addedSongs.get(pos), true);
            } else {
                holder.bindSong(position, song, false);
            }
        }
    }

    public class LocalMusicViewHolder extends ItemViewHolder<SongInfo, LocalSongItemBinding> {

        public LocalMusicViewHolder(LocalSongItemBinding viewBinding) {
            super(viewBinding);
        }

        public void bindSong(int position, SongInfo info, boolean isAdded) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(info.getName());
            builder.append(" - " + info.getSinger());
            // the " - singer" part gets its own size and color
            int start = info.getName().length();
            // The span covers " - " plus the singer. Name "Abc" and singer "Xy" give "Abc - Xy",
            // with start 3 and end 3 + 2 + 3 = 8, the full text length.
            int end = (info.getName().length() + info.getSinger().length() + 3);
            builder.setSpan(new SizeColorSpan(ScreenUtils.dp2px(12.0f), getResources().getColor(R.color.c_music_author)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.musicNameText.setText(builder);

            // Added rows offer removal and the others offer adding. The click handler is set again
            // on every bind because holders are reused for other rows.
            if (isAdded) {
                item.addMusicText.setText(R.string.text_added);
                item.addMusicText.setTextColor(getResources().getColor(R.color.c_sub_title));
                ClickUtils.clicks(item.addMusicText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getPresenter().removeSong(info);
                    }
                });
            } else {
                item.addMusicText.setText(R.string.text_add);
                item.addMusicText.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                ClickUtils.clicks(item.addMusicText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getPresenter().addSong(info);
                    }
                });
            }
            // position is captured by the click below. A tap stores it and redraws all rows, so
            // the previously selected row is cleared as well.
            item.musicNameText.setSelected(selectedIndex == position);
            ClickUtils.clicks(item.musicNameText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void bindItem(SongInfo data, int position) {

        }
    }

    private SongListContract.SongListPresenter getPresenter() {
        return presenter;
    }

    private static int findAddedIndex(LocalMusicActivity activity, SongInfo song) {
        return activity.indexOfAdded(song);
    }
}
