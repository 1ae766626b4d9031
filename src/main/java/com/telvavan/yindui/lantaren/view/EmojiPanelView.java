/*
 * Hosts an emoji pager and its page indicator, inflated from EmojiFaceBinding and attached to this
 * layout. The EmojiPager adapter is built only when setSelectListener is called, with a page size
 * of 27000 and the given listener. That same object serves both as the pager's adapter and as its
 * page-change listener.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.adapter2.EmojiPager;
import app.adapter2.TextChoiceAdapter;

import app.ui.binding.EmojiFaceBinding;

public class EmojiPanelView extends FrameLayout {

    private int pageSize = 27000;
    private EmojiPager adapter;
    private EmojiFaceBinding binding;

    public EmojiPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public EmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = EmojiFaceBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnePageTotalNum(int onePageTotalNum) {
    }

    public boolean containsEmoji(String s) {
        // adapter stays null until setSelectListener has run, so this method must not be called
        // before then.
        return adapter.containsEmoji(s);
    }

    public void setSelectListener(TextChoiceAdapter.OnChoiceListener listener) {
        // The indicator container is handed to the adapter together with the listener, so the
        // adapter sees both the pages and the indicator layout.
        adapter = new EmojiPager(getContext(), binding.indicatorLayout, pageSize, listener);
        binding.emojiPager.setAdapter(adapter);
        binding.emojiPager.addOnPageChangeListener(adapter);
    }
}
