/*
 * Index entry for a province that also holds its cities, plus a comparator that orders Indexable
 * items by their index string.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.Comparator;
import java.util.List;

import app.ui.indexlist.IndexedListAdapter;

public class ProvinceItemBean implements IndexedListAdapter.Indexable {
    public String name;
    public String index;
    public List<CityItemBean> cityList;

    @Override
    public String getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Equal indexes compare as 0; "@" always sorts first and "#" always sorts last; anything else
     * falls back to String.compareTo, so "B" against "A" gives a positive result and "@" against
     * "#" gives -1. Both indexes must be non-null.
     */
    public static class PinyinComparator implements Comparator<IndexedListAdapter.Indexable> {
        @Override
        public int compare(IndexedListAdapter.Indexable indexable, IndexedListAdapter.Indexable t1) {
            if (indexable.getIndex().equals(t1.getIndex())) {
                return 0;
            }
            if (indexable.getIndex().equals("@")
                    || t1.getIndex().equals("#")) {
                return -1;
            } else if (indexable.getIndex().equals("#")
                    || t1.getIndex().equals("@")) {
                return 1;
            } else {
                return indexable.getIndex().compareTo(t1.getIndex());
            }
        }
    }
}
