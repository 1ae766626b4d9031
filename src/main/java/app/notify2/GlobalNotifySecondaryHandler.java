/*
 * Same binding flow as the primary holder, but it fills the standard GlobalNotifyBinding layout
 * through its notifyItem view.
 */
package app.notify2;

import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;

import app.adapter.ItemViewHolder;

import app.ui.binding.GlobalNotifyBinding;

public class GlobalNotifySecondaryHandler extends ItemViewHolder<GlobalNotifyBean, GlobalNotifyBinding> {
    public GlobalNotifySecondaryHandler(GlobalNotifyBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bindItem(GlobalNotifyBean globalNotifyBean, int position) {
        item.notifyItem.bind(globalNotifyBean, position);
    }
}
