/*
 * Callback for a click on one tag of a FlowTagLayout, with the tag view and position.
 */
package app.ui.listener;

import android.view.View;

import com.telvavan.yindui.lantaren.view.flowTagView.FlowTagLayout;

/**
 * 标签点击事件
 */
public interface OnTagClickListener {
    public void onTagClick(FlowTagLayout parent, View view, int position);
}
