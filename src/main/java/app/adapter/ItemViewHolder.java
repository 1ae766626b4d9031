/*
 * Base RecyclerView holder that keeps the item's view binding in the public field item and uses
 * the binding's root as the holder's view; subclasses fill rows in bindItem.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public abstract class ItemViewHolder<T, T2 extends ViewBinding> extends RecyclerView.ViewHolder {
    public T2 item;
 public   ItemViewHolder(T2 itemViewBinding) {
       super(itemViewBinding.getRoot());
        item = itemViewBinding;
   }

    /**
     * 绑定数据
     *
     * @param data  数据Bean
     * @param pos 下标
     */
    public abstract void bindItem(T data, int pos);


}
