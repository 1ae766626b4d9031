/*
 * Plain index entry for a city: the Indexable getters return the public index and name fields
 * unchanged.
 */
package com.telvavan.yindui.userCenter.bean;

import app.ui.indexlist.IndexedListAdapter;

public class CityItemBean implements IndexedListAdapter.Indexable {

    public String index;
    public String name;

    @Override
    public String getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }
}
