/*
 * Shows pictures taken from the intent in a horizontal RecyclerView whose pages are each as wide
 * as the list, with a PagerSnapHelper that stops flings on whole pages. launch serializes the
 * picture list, the start index and the own-pictures flag into extras. initPage reads the list
 * back and finishes at once when it is missing or empty; otherwise it clamps the index, scrolls
 * there and sets the title. From then on a scroll listener updates the title each time scrolling
 * comes to rest. The adapter shares the activity's items list and loads each url through
 * ConfigCache and ImageUtils.
 */
package com.telvavan.yindui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.http.ConfigCache;
import app.ui.binding.ActivityUserPicListPreviewBinding;
import app.util3.ImageUtils;

/**
 * Pages through a user's photo-wall pictures one screen at a time, starting at the tapped one.
 * The title shows the position, e.g. "2/5". Tapping a picture closes the page.
 */
public class UserPicListPreviewActivity extends BaseActivity<ActivityUserPicListPreviewBinding> {

    private static final String EXTRA_ITEMS = "DATA_PIC_ITEMS";
    private static final String EXTRA_INDEX = "DATA_PIC_INDEX";
    private static final String EXTRA_SELF = "DATA_PIC_SELF";

    /**
     * Starts as an empty list so the isEmpty check still works when the extra is missing or is not
     * a List.
     */
    private List<PicItem> items = new ArrayList<>();

    /**
     * One picture of the wall: its url as the server keeps it and its index on the wall.
     */
    public static class PicItem implements Serializable {
        public String url;
        public int picId;
    }

    /**
     * isSelf tells whether the pictures are the viewer's own; it travels with the intent.
     */
    public static void launch(Activity activity, ArrayList<PicItem> items, int index, boolean isSelf) {
        Intent intent = new Intent(activity, UserPicListPreviewActivity.class);
        // The list travels through the intent by serialization, which is why PicItem is
        // Serializable.
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_SELF, isSelf);
        activity.startActivity(intent);
    }

    @Override
    public ActivityUserPicListPreviewBinding createViewDelegate() {
        return ActivityUserPicListPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Only the outer type is checked; the elements are taken to be PicItem without a test.
        Object extra = getIntent().getSerializableExtra(EXTRA_ITEMS);
        if (extra instanceof List) {
            items = (List<PicItem>) extra;
        }
        if (items.isEmpty()) {
            finish();
            return;
        }
        // Keeps the start within [0, size-1]. With 5 pictures, index 7 opens the fifth and -1
        // opens the first.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), items.size() - 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        viewDelegate.recyclerView.setLayoutManager(layoutManager);
        viewDelegate.recyclerView.setAdapter(new PicAdapter());
        new PagerSnapHelper().attachToRecyclerView(viewDelegate.recyclerView);
        viewDelegate.recyclerView.scrollToPosition(index);
        // The listener added below reacts only when a scroll comes to rest, so the title for the
        // starting page is set here directly.
        showPosition(index);
        viewDelegate.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each page spans the list's width, so a settled pager shows one page fully.
                    // If none is fully visible, NO_POSITION comes back and the title is left
                    // unchanged.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        showPosition(position);
                    }
                }
            }
        });
    }

    private void showPosition(int position) {
        // Shows a 1-based position: page 0 of 5 reads "1/5".
        viewDelegate.toolbar.setTitle((position + 1) + "/" + items.size());
    }

    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Pages take the list's measured width so that one picture fills it. Before the list
            // is laid out its width is 0, and MATCH_PARENT is used instead.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The stored url is resolved by ConfigCache before loading, and ic_default_main is
            // passed as the default image.
            ImageUtils.loadUrlWith((ImageView) holder.itemView, ConfigCache.resolveImageUrl(items.get(position).url),
                    R.mipmap.ic_default_main);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
