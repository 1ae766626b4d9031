/*
 * Binds the empty-content row of the user detail list by putting the bean's noContentData text
 * into its single text view.
 */
package app.ui.adapter;

import com.telvavan.yindui.userCenter.bean.UserDetailNoDataBean;

import app.adapter.ItemViewHolder;

import app.ui.binding.UserDetailNoDataBinding;

public class UserDetailNoDataHolder extends ItemViewHolder<UserDetailNoDataBean, UserDetailNoDataBinding> {
    public UserDetailNoDataHolder(UserDetailNoDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(UserDetailNoDataBean item, int position) {
        this.item.textView.setText(item.noContentData);
    }
}
