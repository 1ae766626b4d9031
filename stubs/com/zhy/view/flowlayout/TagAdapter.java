// Stand-in for hongyang's flowlayout-lib (com.zhy.view.flowlayout), which no registry here
// serves: makes the view of each tag of a TagFlowLayout from a list of items.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Told when the tag at position is tapped. */
    public void onItemClick(int position, View view) {
    }
}
