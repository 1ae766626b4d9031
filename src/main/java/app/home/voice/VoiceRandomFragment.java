/*
 * Shows a two-column grid of random-match entries fetched through StaticResourceManager. Each cell
 * shows a title and description plus either a plain image or an SVGA animation, and tapping it
 * opens RoomMatchActivity with a shared-element transition. initView builds the grid only after
 * the fetch returns, and does so on error as well. randomDoorList is read by the adapter and can
 * later be replaced by a RandomDoorBean event. Each image view's tag stores the source it loaded,
 * so the attach and detach callbacks can stop and reload its animation.
 */
package app.home.voice;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityOptionsCompat;

import androidx.core.app.ActivityCompat;

import androidx.core.util.Pair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.RandomDoorBean;
import com.telvavan.yindui.common.bean.RandomDoorItemBean;
import com.telvavan.yindui.main.activity.RoomMatchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;

import app.callback.ApiObserver;

import app.http.ConfigCache;

import app.manager.EventTracker;

import app.download2.StaticResourceManager;

import app.ui.binding.FragmentVoiceRandomBinding;
import app.ui.binding.RandomContainerBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.SvgaUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

public class VoiceRandomFragment extends BaseFragment<FragmentVoiceRandomBinding> {

    /**
     * Shared data for the adapter; it stays null if the fetch fails and no event arrives, which
     * leaves the grid empty.
     */
    private List<RandomDoorItemBean> randomDoorList;
    /**
     * Null until setupRecyclerView runs after the fetch callback.
     */
    private RandomDoorAdapter randomAdapter;

    public static VoiceRandomFragment newInstance() {
        return new VoiceRandomFragment();
    }

    @Override
    public FragmentVoiceRandomBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return FragmentVoiceRandomBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEvents();
        StaticResourceManager.getInstance().fetchRandomDoors(new ApiObserver<List<RandomDoorItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
              // On error the grid is still created, with a null list and so no rows, so a later
              // RandomDoorBean event can fill it.
              setupRecyclerView();
            }

            @Override
            public void onSuccess(List<RandomDoorItemBean> data) {
                randomDoorList = data;
                setupRecyclerView();
            }
        });
    }


    private void setupRecyclerView() {
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        randomAdapter = new RandomDoorAdapter();
        viewHolder.recyclerView.setAdapter(randomAdapter);
        EventTracker.getInstance().trackEvent("home_random");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RandomDoorBean event) {
        randomDoorList = event.data;
        // An event that arrives before the fetch returns only stores the data; setupRecyclerView
        // then creates an adapter that reads the stored list.
        if (randomAdapter == null) return;
        randomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VoiceRandomFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VoiceRandomFragment");
    }

    public class RandomDoorAdapter extends RecyclerView.Adapter<RandomDoorHolder> {

        @Override
        public int getItemCount() {
            return randomDoorList == null ? 0 : randomDoorList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RandomDoorHolder holder, int position) {
            holder.bindItem(randomDoorList.get(position), position);
        }

        @NonNull
        @Override
        public RandomDoorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RandomDoorHolder(RandomContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull @Nullable RandomDoorHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops the animation while the cell is off screen; onViewAttachedToWindow reloads it
            // from the stored tag.
            holder.item.ivPic.stopAnimation();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RandomDoorHolder holder) {
            super.onViewAttachedToWindow(holder);
            String tag = (String) holder.item.ivPic.getTag();
            // A cell that was never bound has no tag, so there is nothing to reload.
            if (TextUtils.isEmpty(tag)) return;
            // A source ending in "svga" is an animation path and goes back to SvgaUtils; anything
            // else is treated as an image URL.
            if (tag.endsWith("svga")) {
                SvgaUtils.loadAsset(holder.item.ivPic, tag);
            } else {
                ImageUtils.loadObjectDefault(holder.item.ivPic, tag);
            }
        }
    }


    public class RandomDoorHolder extends ItemViewHolder<RandomDoorItemBean, RandomContainerBinding> {

        public RandomDoorHolder(RandomContainerBinding item) {
            super(item);
        }

        @Override
        public void bindItem(RandomDoorItemBean doorItem, int position) {
            item.tvTitle.setText(doorItem.getName());
            item.tvDesc.setText(doorItem.getDesc());
            String imageUrl = ConfigCache.resolveImageUrl(doorItem.getPic());
            // The item's tag must be numeric; Integer.parseInt throws NumberFormatException
            // otherwise, for example on null or "abc".
            String path = AppUtils.getMatchAnimationPath(Integer.parseInt(doorItem.getTag()));
            // An empty animation path means this tag has no match animation, so the resolved
            // picture URL is shown instead.
            if (TextUtils.isEmpty(path)) {
                ImageUtils.loadObjectDefault(item.ivPic, imageUrl);
                item.ivPic.setTag(imageUrl);
            } else {
                SvgaUtils.loadAsset(item.ivPic, path);
                // The view tag records which source was loaded, for use in onViewAttachedToWindow.
                item.ivPic.setTag(path);
            }
            ClickUtils.clicks(item.ivLayer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The tapped view is paired with the transition name "Share" for the
                    // shared-element transition into RoomMatchActivity.
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), new Pair<>(view, "Share"));
                    Intent intent = new Intent(getActivity(), RoomMatchActivity.class);
                    // The picture URL is passed even when the cell showed an SVGA animation
                    // instead of that picture.
                    intent.putExtra("DATA_PIC_URL", imageUrl);
                    intent.putExtra("DATA_ROOM_TAG", doorItem.getTag());
                    intent.putExtra("DATA_ROOM_TITLE", doorItem.getName());
                    ActivityCompat.startActivity(getActivity(), intent, activityOptionsCompat.toBundle());
                    EventTracker.getInstance().trackEvent("home_random_click");
                }
            });
        }
    }
}
