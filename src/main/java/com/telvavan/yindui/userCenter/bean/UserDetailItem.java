/*
 * Defines the row contract for the user detail list: each row reports an item type and a data
 * type, and CompareByItemType orders rows by them.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.Comparator;

public interface UserDetailItem {

    short ITEM_TYPE_NULL = 501;
    short ITEM_TYPE_TITLE = 500;
    short ITEM_TYPE_USER_INFO = 1000;
    short ITEM_TYPE_CONTRACT = 1002;
    short ITEM_TYPE_PIC_LIST = 1003;
    short ITEM_TYPE_GIFT_HIGH_NOTIFY = 1004;
    short ITEM_TYPE_GIFT_NOTIFY = 1005;
    short ITEM_TYPE_GIFT_LOW = 1006;

    short DATA_TYPE_TITLE = 1;
    short DATA_TYPE_DATA = 2;
    short DATA_TYPE_NO_DATA = 3;


    Short getDataType();

    Short getItemType();


    /**
     * Sorts by ascending item type, so 500 comes before 1000. Within one item type a title row
     * goes first: title against data gives 0 - 1 = -1, while two titles or two non-titles compare
     * equal. Types must be non-null, since equals and == unbox them.
     */
    class CompareByItemType implements Comparator<UserDetailItem> {
        @Override
        public int compare(UserDetailItem o1, UserDetailItem o2) {
            if (o1.getItemType().equals(o2.getItemType())) {//根据item_type排序
                if (o1.getDataType() == DATA_TYPE_TITLE || o2.getDataType() == DATA_TYPE_TITLE) {
                    return (o1.getDataType() == DATA_TYPE_TITLE ? 0 : 1) - (o2.getDataType() == DATA_TYPE_TITLE ? 0 : 1);
                }
                return 0;
            }
            return o1.getItemType().compareTo(o2.getItemType());
        }
    }
}
