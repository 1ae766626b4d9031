/*
 * View holder that binds a global notification bean into the high-style binding, passing the bean
 * and its position to the notifyItem view's bind.
 */
package app.notify2;

import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;

import app.adapter.ItemViewHolder;

import app.ui.binding.GlobalNotifyHighBinding2;

public class GlobalNotifyPrimaryHandler extends ItemViewHolder<GlobalNotifyBean, GlobalNotifyHighBinding2> {
    public GlobalNotifyPrimaryHandler(GlobalNotifyHighBinding2 viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bindItem(GlobalNotifyBean globalNotifyBean, int position) {
        item.notifyItem.bind(globalNotifyBean, position);
    }
}
