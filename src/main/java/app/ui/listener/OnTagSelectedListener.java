/*
 * Callback receiving a FlowTagLayout and an Integer list for its selected tags.
 */
package app.ui.listener;

import com.telvavan.yindui.lantaren.view.flowTagView.FlowTagLayout;

import java.util.List;

public interface OnTagSelectedListener {
    //选中事件
    void onTagsSelected(FlowTagLayout parent, List<Integer> selectedList);
}
