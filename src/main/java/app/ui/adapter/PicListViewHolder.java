/*
 * Binds one user picture cell: loads the resolved image, shows a review overlay only while
 * verifyState is 1, and forwards taps and long presses with the raw picture URL to the supplied
 * listener. Long presses also depend on the data service from ServiceManager.
 */
package app.ui.adapter;

import android.view.View;

import com.telvavan.yindui.login.bean.User;

import app.adapter.ItemViewHolder;

import app.ui.binding.UserDetailPicItemBinding;

import app.service.ServiceManager;

import app.util3.ImageUtils;
import app.util3.ClickUtils;

import app.http.ConfigCache;

/**
 * 图片控制器
 */
public class PicListViewHolder extends ItemViewHolder<User.PicListData, UserDetailPicItemBinding> {
    /**
     * May be null; both handlers check it before calling.
     */
    private OnPicActionListener listener;

    public PicListViewHolder(UserDetailPicItemBinding binding, OnPicActionListener listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void bindItem(User.PicListData data, int position) {
        ImageUtils.loadObjectWithPlaceholder(itemView.getContext(), item.picView, ConfigCache.resolveImageUrl(data.picUrl));
        // Every value other than 1 hides the overlay, which also clears one left over from a
        // reused cell.
        if (data.verifyState == 1) {
            item.picCheckingView.show();
        } else {
            item.picCheckingView.hide();
        }
        // The URL from this bind's data is captured, so the callback reports the picture currently
        // shown.
        ClickUtils.clicks(item.picView, view -> {
            if (listener != null) {
                listener.onPicClick(view, data.picUrl);
            }
        });
        // When the data service is not editable, returning true consumes the long press without
        // calling the listener. Otherwise the listener runs and true also consumes the event.
        item.picView.setOnLongClickListener(view -> {
            if (!ServiceManager.getInstance().getDataService().allowPinTop()) {
                return true;
            }
            if (listener != null) {
                listener.onPicLongClick(view, data.picUrl);
            }
            return true;
        });
    }

    /**
     * Both callbacks get the touched view and the unresolved picUrl, not the URL built by
     * ConfigCache.
     */
    public interface OnPicActionListener {
        void onPicClick(View view, String picUrl);

        void onPicLongClick(View view, String picUrl);
    }
}
